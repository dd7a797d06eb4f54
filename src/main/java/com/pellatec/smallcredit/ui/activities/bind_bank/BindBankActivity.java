/*
 * Runs the bank-card binding screen. The user types a card number, and the presenter looks up the
 * bank, sends an SMS code and finally binds the card, reporting back through onBankCardResult,
 * onSendCodeResult and onBindResult. The calls depend on an order: the lookup fills bankNo and
 * cardType, which sendSmsCode uses, and a successful send fills ticket and tradeNo, which bindBank
 * uses. A text watcher regroups the card number into blocks of four, and a layout listener detects
 * the soft keyboard when the root's bottom edge moves, hiding the header image and scrolling the
 * form.
 */
package com.pellatec.smallcredit.ui.activities.bind_bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.CountDownButtonTimer;
import com.pellatec.smallcredit.model.BankCardInfo;
import com.pellatec.smallcredit.model.BindBankInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.bank.MyBankActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.empower.ProtocolAuthActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.AppUrls;
import com.pellatec.smallcredit.util.KeyboardUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.BindBankModule;
import unnamed.DaggerBindBankComponent;
import unnamed.EventBusHelper;
import unnamed.LoadingDialog;
import unnamed.Tracked;

public class BindBankActivity extends BaseFragmentActivity implements BindBankView {
    public static final String EXTRA_TAG = "tag";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_NUM = "num";
    /**
     * Set from the launching intent in onCreate and read in onBindResult to choose the next
     * screen; being static, it is shared by every instance.
     */
    static boolean fromMyBank;
    static Context currentActivity;

    @Inject
    BindBankPresenter presenter;

    /**
     * Sent as the channel argument to both sendSmsCode and bindBank.
     */
    private final String channel = "sina_sms";
    private String phone;
    /**
     * ticket and tradeNo stay null until onSendCodeResult succeeds; bindBank receives whatever
     * they hold at the time of the tap.
     */
    private String tradeNo;
    private String ticket;
    /**
     * cardType and bankNo come from the last successful lookup in onBankCardResult, and
     * sendSmsCode passes them on.
     */
    private String cardType;
    private String bankName;
    private String cardBankNo;

    @BindView(R.id.register_bind_bank_banknum_edit)
    EditText cardNumEdit;
    private String cardNum;
    @BindView(R.id.register_bind_bank_phone_edit)
    EditText mobileEdit;
    @BindView(R.id.register_bind_bank_banktypes)
    TextView types;
    @BindView(R.id.register_bind_bank_banktype)
    TextView type;
    @BindView(R.id.register_bind_bank_verify_edit)
    EditText verifyEdit;
    @BindView(R.id.traceroute_rootview)
    LinearLayout mLine;
    @BindView(R.id.register_bind_bank_click_banktype)
    TextView click_banktype;
    @BindView(R.id.register_bind_bank_sendverifybtn)
    Button verifyBtn;
    @BindView(R.id.register_bind_bank_img)
    ImageView mImageView;
    @BindView(R.id.register_bind_bank_id)
    LinearLayout rootview;
    @BindView(R.id.register_bind_bank_scrollview)
    ScrollView mScrollView;
    private String pageName = "绑卡页";
    private String tag;
    private String userName, idNum;
    private Intent intent;
    private RelativeLayout rootLayout;
    private boolean keyboardShown = false;
    /**
     * keyboardThreshold is a third of screenHeight. A drop of the root's bottom edge by more than
     * this is taken as the keyboard opening.
     */
    private int screenHeight = 0;
    private int keyboardThreshold = 0;
    private LoadingDialog loadingDialog;
    private CountDownButtonTimer smsTimer;
    private String bankNo;
    private String placeholder;

    /**
     * Text-watcher state: prevLength and spaceCount describe the text before an edit, curLength
     * and digits describe it after, and formatting tells afterTextChanged to rewrite the field.
     */
    int prevLength = 0;
    int curLength = 0;
    boolean formatting = false;
    int cursorPos = 0;
    private char[] cardChars;
    private StringBuffer digits = new StringBuffer();
    int spaceCount = 0;
    /**
     * Touch-event counters for the verify and phone fields, read and reset in onTouch.
     */
    int verifyClicks = 0;
    int mobileClicks = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.register_bind_bank);

        MobclickAgent.onPageStart(pageName);

        currentActivity = this;
        phone = PreferenceUtil.get("phone", (String) null);
        loadingDialog = new LoadingDialog(this);

        // The countdown runs on verifyBtn for 60 s in 1 s steps and is started only after a code
        // is sent successfully.
        smsTimer = new CountDownButtonTimer(this, verifyBtn, 60000L, 1000L);

        // The activity itself acts as the text watcher here, the layout listener on rootview and
        // the touch listener on the two input fields.
        cardNumEdit.addTextChangedListener(this);
        rootview.addOnLayoutChangeListener(this);

        intent = getIntent();
        fromMyBank = intent.getBooleanExtra("MyBankActivity", false);
        tag = intent.getStringExtra(EXTRA_TAG);
        // Name and ID number are read only when the tag extra equals the literal "tag". Otherwise
        // userName and idNum stay null and reach the presenter as null.
        if (EXTRA_TAG.equals(tag)) {
            userName = intent.getStringExtra(EXTRA_NAME);
            idNum = intent.getStringExtra(EXTRA_NUM);
        }

        screenHeight = getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        // For example, a display 1920 pixels high gives a threshold of 640.
        keyboardThreshold = screenHeight / 3; //弹出键盘判断值

        mobileEdit.setOnTouchListener(this);
        verifyEdit.setOnTouchListener(this);

    }

    @Override
    public void inject(ActivityComponent component) {
        // Builds the component with a module given this activity and injects presenter; presenter
        // is null until this runs.
        DaggerBindBankComponent.builder()
                .activityComponent(component)
                .bindBankModule(new BindBankModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.register_bind_bank_backbtn, R.id.register_bind_bank_sendverifybtn, R.id.register_bind_bank_finishbtn
    , R.id.register_bind_bank_shuoming, R.id.register_bind_bank_real2
    , R.id.traceroute_rootview, R.id.register_bind_bank_phone_edit, R.id.register_bind_bank_verify_edit
    })
    @Tracked
    @Override
    public void onClick(View v) {
        // Every input is read on each click, before the switch, and spaces are removed from the
        // card number so the display grouping never reaches the presenter.
        cardNum = cardNumEdit.getText().toString().replace(" ", "").trim();
        String mobile = mobileEdit.getText().toString().trim();
        String bankNameText = type.getText().toString().trim();
        String cardTypeText = types.getText().toString().toString().trim();
        String verifyCode = verifyEdit.getText().toString().trim();

        switch (v.getId()) {
            case R.id.register_bind_bank_backbtn:
                finish();
                break;
            case R.id.register_bind_bank_sendverifybtn:
                // Checks run in order: phone present, card number present, both bank labels filled
                // by a lookup, then a phone of exactly 11 characters. The first failure shows a
                // toast and nothing is sent.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show(this, "手机号不能为空");
                } else if (TextUtils.isEmpty(cardNum)) {
                    ToastUtil.showError(this, "银行卡号不能为空");
                } else {

                    if (TextUtils.isEmpty(bankNameText) || TextUtils.isEmpty(cardTypeText)) {
                        ToastUtil.showError(this, "银行卡类型不能为空");
                    } else {
                        if (mobile.length() != 11) {
                            ToastUtil.show(this, "请输入11位的手机号");
                        } else {
                            // The dialog stays up until onSendCodeResult dismisses it.
                            loadingDialog.show();
                            String savedPhone = PreferenceUtil.get("phone", (String) null);
                            UmengManager.getInstance().joinUmengEventStats(this, "register", "bank", "sms_code");
                            // Bank number and card type come from the fields set by the lookup
                            // rather than from the visible labels, and the account phone is read
                            // again from preferences.
                            presenter.sendSmsCode(AppContextHolder.getToken(), idNum, userName, savedPhone, bankNo, cardType, cardNum, "C", channel, mobile);
                        }
                    }
                }
                break;
            case R.id.register_bind_bank_real2:
                if (!TextUtils.isEmpty(cardNum)) {
                    // A lookup needs at least 16 digits, counted after spaces are stripped.
                    if (cardNum.length() < 16) {
                        ToastUtil.show(this, "请输入正确的银行卡号");
                    } else {
                        presenter.queryBankInfo(cardNum);
                    }
                } else {
                    ToastUtil.showError(this, "银行卡号不能为空");
                }
                break;
            case R.id.register_bind_bank_finishbtn:
                UmengManager.getInstance().joinUmengEventStats(this, "register", "bank", "click_bind");
                if (TextUtils.isEmpty(cardNum)) {
                    ToastUtil.show(this, "卡号不能为空");
                } else if (TextUtils.isEmpty(bankNameText)) {
                    ToastUtil.show(this, "卡类型为空");
                } else {
                    // bindBank also receives ticket and tradeNo, which are null unless a code was
                    // sent successfully earlier.
                    if ("".equals(mobile) || mobile == null) {
                        ToastUtil.show(this, "预留手机号不能为空");
                    } else {
                        if ("".equals(verifyCode) || verifyCode == null) {
                            ToastUtil.show(this, "验证码不能为空");
                        } else {
                            loadingDialog.show();
                            presenter.bindBank(AppContextHolder.getToken(), idNum, userName, channel, mobile, ticket, tradeNo, verifyCode, cardNum);
                        }
                    }
                }
                break;
            case R.id.register_bind_bank_shuoming:
                Intent intent = new Intent(this, EaseWebViewActivity.class);
                intent.putExtra("url", AppUrls.shuomingUrl);
                startActivity(intent);
                break;
            case R.id.traceroute_rootview:
                KeyboardUtil.hideKeyboard(this, v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the onPageStart call in onCreate for the same page name.
        MobclickAgent.onPageEnd(pageName);
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Requiring both bottoms to be nonzero skips layouts where either edge is zero. A shrink
        // larger than the threshold means the keyboard appeared, and a growth of the same size
        // means it closed; keyboardShown ensures each change is handled once.
        if ((!(oldBottom == 0) && !(bottom == 0)) && (oldBottom - bottom > keyboardThreshold)) {
            if (keyboardShown == false) {
                keyboardShown = true;
                mImageView.setVisibility(View.INVISIBLE);
                scrollToInput(400);
            }
        } else if ((!(oldBottom == 0) && !(bottom == 0)) && (bottom - oldBottom > keyboardThreshold)) {
            if (keyboardShown) {
                keyboardShown = false;
                mImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void scrollToInput(int time) {
        // Posting puts the runnable on the scroll view's message queue, so it runs after the
        // current layout work finishes.
        mScrollView.post(new ScrollToInputRunnable(this, time));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        curLength = s.length();
        // beforeTextChanged emptied digits, so after this append it holds exactly the new text.
        digits.append(s.toString());
        // Formatting is requested only when the length changed and exceeds three characters, and
        // not while a rewrite is in progress. The nested callbacks fired by setText in
        // afterTextChanged therefore take the else branch.
        if (curLength != prevLength && curLength > 3 && !formatting) {
            formatting = true;
        } else {
            formatting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        prevLength = s.length();
        if (digits.length() > 0) {
            digits.delete(0, digits.length());
        }
        spaceCount = 0;
        // Spaces in the old text are counted so afterTextChanged can tell how many separators the
        // regrouping added.
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (formatting) {
            cursorPos = cardNumEdit.getSelectionEnd();

            int i = 0;
            // Strips every space, then inserts one at each index where i % 5 == 4, giving groups
            // of four. Each insert shifts later characters, so the loop walks the grown buffer.
            // For example, typing 5 after "1234" gives "12345", which is rewritten as "1234 5"
            // with a = 1.
            while (i < digits.length()) {
                if (digits.charAt(i) == ' ') {
                    digits.deleteCharAt(i);
                } else {
                    i++;
                }

            }

            int a = 0;
            for (i = 0; i < digits.length(); i++) {
                if (i % 5 == 4) {
                    digits.insert(i, ' ');
                    a++;
                }
            }

            // If there are now more separators than before, the cursor moves right past them: in
            // the example spaceCount is 0, so a cursor at 5 moves to 6. The result is then clamped
            // to the text bounds.
            if (a > spaceCount) {
                cursorPos = cursorPos + (a - spaceCount);
            }
            cardChars = new char[digits.length()];
            digits.getChars(0, digits.length(), cardChars, 0);
            String str = digits.toString();

            if (cursorPos > str.length()) {
                cursorPos = str.length();
            } else if (cursorPos < 0) {
                cursorPos = 0;
            }

            // setText fires the watcher again; the flag logic in onTextChanged keeps that nested
            // pass from reformatting.
            cardNumEdit.setText(str);
            Selection.setSelection(cardNumEdit.getText(), cursorPos);
            formatting = false;
        }

        // Any text of 16 or fewer digits hides and empties the previous lookup result, so a later
        // send-code or lookup needs a fresh query.
        if (cardNumEdit.getText().toString().replace(" ", "").length() <= 16) {
            type.setVisibility(View.GONE);
            types.setVisibility(View.GONE);
            type.setText("");
            types.setText("");
            click_banktype.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The card number and bank labels are read on each touch so the lookup below sees current
        // values.
        cardNum = cardNumEdit.getText().toString().replace(" ", "").trim();
        String bankNameText = type.getText().toString().trim();
        String cardTypeText = types.getText().toString().toString();
        switch (v.getId()) {
            case R.id.register_bind_bank_verify_edit:
                // This counts touch events rather than taps, because onTouch receives every event
                // of a gesture. From the second event on, the form is scrolled if the keyboard has
                // hidden the image.
                verifyClicks++;
                if (verifyClicks >= 2) {
                    if (mImageView.getVisibility() == View.INVISIBLE) {
                        scrollToInput(550);
                    }
                }
                break;
            case R.id.register_bind_bank_phone_edit:
                mobileClicks++;
                // On exactly the second event the card number is checked, and a lookup is sent
                // only when both bank labels are empty. The counter then resets, so the check
                // recurs on every second event.
                if (mobileClicks == 2) {
                    if (!TextUtils.isEmpty(cardNum)) {
                        if (cardNum.length() < 16) {
                            ToastUtil.show(this, "请输入正确的银行卡号");
                        } else {
                            if (!(TextUtils.isEmpty(bankNameText)) || !(TextUtils.isEmpty(cardTypeText))) {

                            } else {
                                presenter.queryBankInfo(cardNum);
                            }
                        }
                    } else {
                        ToastUtil.showError(this, "银行卡号不能为空");
                    }
                    mobileClicks = 0;
                }
                break;
        }
        // Returning false lets the field handle the touch normally, so focus and the keyboard
        // still work.
        return false;
    }

    @Override
    public void onSendCodeResult(ResultData<BindBankInfo> resultData) {
        // The loading dialog opened by the send-code click is closed first, whatever the outcome.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (null != resultData) {
            if (resultData.isOkay() && resultData.data != null) {
                BindBankInfo bindBankInfo = resultData.data;
                // Kept for the later bindBank call.
                ticket = bindBankInfo.getTicket();
                tradeNo = bindBankInfo.getTradeNo();
                ToastUtil.show(this, "验证码发送成功，请注意查收");
                if (smsTimer != null) {
                    smsTimer.start();
                }
            } else {
                ToastUtil.show(this, resultData.errmsg);
            }
        } else {
            ToastUtil.show(this, "验证码获取失败");
        }
    }

    @Override
    public void onBankCardResult(ResultData<BankCardInfo> resultData) {
        if (resultData != null) {
            if (resultData.data != null && resultData.isOkay()) {
                BankCardInfo bankCardInfo = resultData.data;
                // The lookup values are stored before the type check, so bankNo and cardType are
                // set even when the card is rejected.
                cardType = bankCardInfo.getCardType();
                bankName = bankCardInfo.getBankName();
                bankNo = bankCardInfo.getBankNo();
                if (click_banktype != null) {
                    click_banktype.setVisibility(View.GONE);
                }
                // Only the debit-card type shows the bank labels, which the send-code checks
                // require. Any other type clears the labels, cancels the SMS countdown and runs
                // its finish step, then logs an analytics event chosen by the error message.
                if ("借记卡".equals(cardType)) {
                    type.setVisibility(View.VISIBLE);
                    types.setVisibility(View.VISIBLE);
                    type.setText(bankName);
                    types.setText(cardType);
                    cardBankNo = bankCardInfo.getBankNo();
                } else {
                    type.setVisibility(View.GONE);
                    types.setVisibility(View.GONE);
                    type.setText("");
                    types.setText("");
                    click_banktype.setVisibility(View.VISIBLE);
                    UmengManager.getInstance().joinUmengEventStats(this, "register", "bank", "credit_card");
                    ToastUtil.show(this, "不支持该信用卡");
                    smsTimer.cancel();
                    smsTimer.onFinish();
                    if (resultData.errmsg.equals("卡号不符")) {
                        UmengManager.getInstance().joinUmengEventStats(this, "register", "bank", "notself_card");
                    } else {
                        if (resultData.errmsg.equals("手机号不正确") || resultData.errmsg.equals("不合法或与银行绑定不符")) {
                            UmengManager.getInstance().joinUmengEventStats(this, "register", "bank", "noreserve_phone");
                        } else {
                            UmengManager.getInstance().joinUmengEventStats(this, "register", "bank", "unsupport_card");
                        }
                    }
                }
            } else { //查不到
                // A failed lookup leaves the labels unchanged and only shows the server's message.
                ToastUtil.show(this, resultData.errmsg);
            }
        } else {
            // A null result clears the labels in the same way as a rejected card.
            type.setVisibility(View.GONE);
            types.setVisibility(View.GONE);
            type.setText("");
            types.setText("");
            click_banktype.setVisibility(View.VISIBLE);
            ToastUtil.show(this, "获取数据失败");
        }
    }

    @Override
    public void onBindResult(ResultData resultData) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (resultData != null) {
            // On success the next screen depends first on fromMyBank, then on the stored isbank
            // flag; only the MyBankActivity and MainActivity paths close this screen. The
            // isbinding flag is written in every success case.
            if (resultData.isOkay()) {
                UmengManager.getInstance().joinUmengEventStats(this, "register", "bank", "success");
                if (fromMyBank) {
                    EventBusHelper.clearStack(MyBankActivity.class);
                    startActivity(new Intent(this, MyBankActivity.class));
                    finish();
                } else {
                    String isBank = PreferenceUtil.get("isbank", "");
                    if ("1".equals(isBank)) {
                        startActivity(new Intent(BindBankActivity.this, MainActivity.class));
                        finish();
                    } else {
                        Intent intent = new Intent(this, ProtocolAuthActivity.class);
                        intent.putExtra("username", userName);
                        intent.putExtra("shenfennum", idNum);
                        intent.putExtra("cardnum", cardNum);
                        startActivity(intent);
                    }
                }
                PreferenceUtil.put("isbinding", "1");
            } else if (resultData.errno == 400) {
                UmengManager.getInstance().joinUmengEventStats(this, "register", "bank", "fail");
                Toast.makeText(this, resultData.errmsg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, resultData.errmsg, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
        }
    }
}
