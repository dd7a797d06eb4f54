/*
 * Phone registration screen. onClick checks the phone number, SMS code, password and optional
 * inviter number on the device and hands them to the injected presenter, whose answers arrive in
 * onSendCodeResult, onRegisterResult, onUserRegistered and onInviterInfo. A successful register
 * result calls presenter.login with the mobile and password fields kept from the click. A
 * successful onUserRegistered stores the user and swaps the form for a gesture setup view inflated
 * from mViewStub. A layout-change listener on rootview reads a large change in height as the soft
 * keyboard opening or closing.
 */
package com.pellatec.smallcredit.ui.activities.register;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.CountDownButtonTimer;
import com.pellatec.smallcredit.model.InviterInfo;
import com.pellatec.smallcredit.model.RegisterInfo;
import com.pellatec.smallcredit.model.User;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.AppUrls;
import com.pellatec.smallcredit.util.AppUtil;
import com.pellatec.smallcredit.util.KeyboardUtil;
import com.pellatec.smallcredit.util.NetworkUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.uikit.widgets.TitleBar;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.EventBusHelper;
import unnamed.LoadingDialog;
import unnamed.DaggerRegisterComponent;
import unnamed.RegisterConstants;
import unnamed.RegisterModule;

public class RegisterActivity extends BaseFragmentActivity implements RegisterView {

    @BindView(R.id.register_er_sendverifybtn)
    Button sendVerifyBtn;
    @BindView(R.id.register_activity_image)
    ImageView mImageView;
    @BindView(R.id.register_er_eyebtn)
    CheckBox eyeBtn;
    @BindView(R.id.register_er_id)
    LinearLayout rootview;
    @BindView(R.id.register_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.register_bottom_prodoct)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.register_activity_sv)
    ScrollView mScrollView;
    @BindView(R.id.register_activity_viewstub)
    ViewStub mViewStub;

    @BindView(R.id.register_er_phonenumber_edit)
    EditText mobileEdit;
    @BindView(R.id.register_er_verify_edit)
    EditText verifyEdit;
    @BindView(R.id.register_er_userpwd_edit)
    EditText passwordEdit;
    /**
     * Passed to MobclickAgent in onResume and onPause so that the time between them is counted for
     * this page.
     */
    private String pageName = "手机注册页";
    /**
     * Required length for both the phone number and a non-empty inviter number in the register
     * checks.
     */
    private int phoneLength = 11;
    /**
     * Guards onLayoutChange so the hide-and-scroll runs once per keyboard opening, and the image
     * is restored only after it was hidden.
     */
    private boolean keyboardShown = false;
    /**
     * Set to a third of the screen height in initViews; a 1920 px screen gives 640.
     */
    private int keyboardThreshold = 0;
    /**
     * Default display height in pixels, used only to derive keyboardThreshold.
     */
    private int screenHeight = 0;
    /**
     * Becomes true once showGestureSetup has inflated the stub; exitActivity returns it.
     */
    private boolean gestureSet = false;
    /**
     * Captured from the form on clicks and reused by onRegisterResult to log in after the account
     * is created.
     */
    private String mobile, password;
    private LoadingDialog loadingDialog;
    /**
     * Created in initViews, started only after a successful send-code result, and cancelled in
     * onDestroy.
     */
    private CountDownButtonTimer sendCodeTimer;
    public static RegisterActivity instance = null;
    @Inject
    RegisterPresenter presenter;

    @BindView(R.id.invite_people_num_edit)
    EditText mInviterPeopleNumBox;

    @BindView(R.id.invite_people_num_item)
    LinearLayout mInvitePeopleNumItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the activity only while
        // it exists.
        EventBusHelper.register(this);
        // requestWindowFeature has to run before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.register_activity);
        // presenter is used here, so inject must already have filled it.
        presenter.init();
        initViews();
    }

    private void initViews() {

        loadingDialog = new LoadingDialog(this);
        // The countdown is tied to sendVerifyBtn, with a 60000 ms total and a 1000 ms step.
        sendCodeTimer = new CountDownButtonTimer(this, sendVerifyBtn, 60000L, 1000L);
        eyeBtn.setChecked(false);
        // The activity itself is the OnLayoutChangeListener; onLayoutChange watches rootview for
        // the keyboard.
        rootview.addOnLayoutChangeListener(this);

        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight / 3;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Builds a Dagger component from a module holding this view and the shared
        // ActivityComponent, then fills the @Inject presenter field.
        DaggerRegisterComponent
                .builder()
                .registerModule(new RegisterModule(this))
                .activityComponent(activityComponent)
                .build()
                .inject(this);
    }

    @OnClick({R.id.left_image, R.id.register_er_nextbtn, R.id.register_er_eyebtn, R.id.register_er_id, R.id.register_second_xxy_xieyi,
            R.id.register_second_sina_xieyi, R.id.register_er_sendverifybtn})
    public void onClick(View v) {
        // mobile is read again on every click, whichever view was tapped, before the switch picks
        // the action.
        mobile = this.mobileEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.register_er_id:
                KeyboardUtil.hideKeyboard(RegisterActivity.this, v);
                break;
            case R.id.register_er_sendverifybtn:
                UmengManager.getInstance().joinUmengEventStats(RegisterActivity.this, "register", "phone", "sms_code");
                if (NetworkUtil.isNetworkAvailable(RegisterActivity.this)) {
                    // A blank number, then a number that is not 11 characters long, is rejected
                    // before a code is requested; the resend countdown starts later, in
                    // onSendCodeResult.
                    if ("".equalsIgnoreCase(mobile) || mobile == null) {
                        ToastUtil.showMessage(RegisterActivity.this, getString(R.string.input_phone));
                        return;
                    }
                    if (mobile.length() != 11) {
                        ToastUtil.showMessage(RegisterActivity.this, "请输入11位的手机号");
                        return;
                    }
                    presenter.sendVerifyCode(mobile, RegisterConstants.Defaults.type);
                } else {
                    ToastUtil.showMessage(RegisterActivity.this, getResources().getString(R.string.network_anomalies));
                }
                break;
            case R.id.register_er_eyebtn:
                UmengManager.getInstance().joinUmengEventStats(RegisterActivity.this, "register", "phone", "eye");
                eyeBtn.setChecked(eyeBtn.isChecked());
                // A checked eye shows the password as plain text; an unchecked one masks it.
                passwordEdit.setTransformationMethod(eyeBtn.isChecked() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
            case R.id.register_er_nextbtn:
                // With the network available, the fields are checked in this order: phone present,
                // phone length, code present, password present, password length, password pattern,
                // inviter length. The first failure shows a toast and returns without sending a
                // request.
                String verifycode = this.verifyEdit.getText().toString().trim();
                password = this.passwordEdit.getText().toString().trim();
                UmengManager.getInstance().joinUmengEventStats(RegisterActivity.this, "register", "phone", "click_register");
                String inviter = getInviterPhone();
                if (NetworkUtil.isNetworkAvailable(RegisterActivity.this)) {
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.show(RegisterActivity.this, "手机号不能为空");
                        return;

                    }
                    if (mobile.length() != phoneLength) {
                        ToastUtil.show(RegisterActivity.this, "请输入11位的手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(verifycode)) {
                        ToastUtil.show(RegisterActivity.this, "验证码不能为空");
                        return;

                    }

                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.show(RegisterActivity.this, "密码不能为空");
                        return;
                    }
                    if (password.length()<8 || password.length()>16) {
                        ToastUtil.show(RegisterActivity.this, "请输入密码为8-16位的数字+字母或符号");
                        return;
                    }
                    // The pattern allows only ASCII letters and digits, 8 to 16 of them, and its
                    // lookaheads reject a value made only of digits or only of letters: abc12345
                    // passes, 12345678 and abcdefgh fail, and abc_1234 fails on the underscore.
                    if (!(password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$"))) {
                        ToastUtil.show(RegisterActivity.this, "请输入密码是8~16的数字+字母或符号");
                        return;
                    }

                    // The inviter number is optional: an empty box passes, and a non-empty one
                    // must be exactly phoneLength long, so a 10-character entry is rejected. When
                    // the row is hidden, getInviterPhone returns an empty string and nothing is
                    // checked.
                    if (mInvitePeopleNumItem.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(inviter) && inviter.length() != phoneLength) {
                        ToastUtil.show(RegisterActivity.this, "请输入11位的手机号");
                        return;
                    }


                    // The dialog stays up until onUserRegistered, or until onRegisterResult
                    // reports a failure or gets no answer.
                    loadingDialog.show();
                    // Device id and channel come from AppUtil; inviter is an empty string when
                    // none was given.
                    presenter.register(mobile, AppUtil.getInstance().getDeviceId(), password, verifycode, AppUtil.getInstance().getChannel(), inviter);

                } else {
                    ToastUtil.show(RegisterActivity.this, getResources().getString(R.string.network_anomalies));
                }
                break;
            case R.id.register_second_xxy_xieyi:
                //点击协议跳转并统计
                UmengManager.getInstance().joinUmengEventStats(RegisterActivity.this, "register", "phone", "protocol_xxy");
                // Both protocol buttons open EaseWebViewActivity with the page address in the
                // "url" extra.
                Intent intent1 = new Intent(RegisterActivity.this, EaseWebViewActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", AppUrls.XXY_PROTOCOL_URL);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.register_second_sina_xieyi:
                //点击协议跳转并统计
                UmengManager.getInstance().joinUmengEventStats(RegisterActivity.this, "register", "phone", "protocol_xxy");
                Intent intent2 = new Intent(RegisterActivity.this, EaseWebViewActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", AppUrls.SINA_PROTOCOL_URL);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the untrimmed inviter box text, or an empty string when the row is hidden or the box
     * is empty, so callers never get null.
     */
    private String getInviterPhone() {
        String result = "";
        if (mInvitePeopleNumItem.getVisibility() == View.VISIBLE) {
            String inviter = mInviterPeopleNumBox.getText().toString();
            if (!TextUtils.isEmpty(inviter)) {
                result = inviter;
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending toast and the resend countdown before the screen goes away.
        ToastUtil.cancel();
        sendCodeTimer.cancel();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public boolean exitActivity() {
        return gestureSet;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.getId();
    }

    public void scrollToY(final int y) {
        // Posting the scroll defers it to a later turn of the main thread's queue, after the
        // current layout callback has returned.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    mScrollView.smoothScrollTo(0, y);
                } else {
                    mScrollView.scrollTo(0, y);
                }

            }
        });
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A drop in rootview's bottom edge of more than keyboardThreshold is read as the keyboard
        // opening. On a 1920 px screen the threshold is 640, so a bottom moving from 1800 to 1000
        // (a drop of 800) hides the image and scrolls to y 550. Zero values, as in a view's first
        // layout, are skipped.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
            if (!keyboardShown) {
                keyboardShown = true;
                mImageView.setVisibility(View.INVISIBLE);
                scrollToY(550);
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold && keyboardShown) {
            keyboardShown = false;
            mImageView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRegisterResult(ResultData<RegisterInfo> resultData) {
        // Success keeps the loading dialog up and starts login. A failure or null result dismisses
        // the dialog and shows either the server message or a generic one.
        if (resultData != null) {
            if (resultData.isOkay()) {
                // login is called before the token, phone and user id are written to preferences.
                presenter.login(mobile, password);
                RegisterInfo registerInfo = resultData.data;
                PreferenceUtil.putString("token", registerInfo.getAccess_token());
                PreferenceUtil.putString("phone", registerInfo.getPhone());
                PreferenceUtil.putString("userid", registerInfo.getUserid());
                // A new account starts with "isbank" and "isbinding" stored as "0".
                PreferenceUtil.putString("isbank", "0");
                PreferenceUtil.putString("isbinding", "0");
                UmengManager.getInstance().joinUmengEventStats(RegisterActivity.this, "register", "phone", "success");
            } else {
                UmengManager.getInstance().joinUmengEventStats(RegisterActivity.this, "register", "phone", "fail");
                ToastUtil.showMessage(RegisterActivity.this, resultData.errmsg);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } else {
            ToastUtil.showMessage(RegisterActivity.this, "糟糕，我们出现了一些小问题，请稍后再试.");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }


    }

    @Override
    public void onSendCodeResult(ResultData data) {
        if (data != null) {
            if (data.isOkay()) {
                // The server's errmsg is shown on success as well as on failure; only success
                // starts the resend countdown.
                ToastUtil.showMessage(RegisterActivity.this, data.errmsg);
                sendCodeTimer.start();
            } else {
                ToastUtil.showMessage(RegisterActivity.this, data.errmsg);
            }
        } else {
            ToastUtil.showMessage(RegisterActivity.this, "获取验证码失败.");
        }

    }

    @Override
    public void onUserRegistered(ResultData<User> resultData) {
        // Dismissed first, so the dialog closes whatever the outcome.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (resultData != null) {
            if (resultData.isOkay()) {
                ToastUtil.showMessage(RegisterActivity.this, "注册成功");
                // The user is stored in AppContextHolder before the form is swapped for the
                // gesture setup.
                AppContextHolder.setUser(resultData.data);
                showGestureSetup();
            } else {
                Toast.makeText(this, resultData.errmsg, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "糟糕，我们出现了一些小问题，请稍后再试.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInviterInfo(ResultData<InviterInfo> resultData) {
        // The inviter row is shown only when the server reports the feature enabled. A null or
        // failed result hides it. An answer that comes after the screen was left finds no views.
        if (isFinishing()) {
            return;
        }
        if (resultData != null && resultData.isOkay() && resultData.data != null && resultData.data.isEnable()) {
            mInvitePeopleNumItem.setVisibility(View.VISIBLE);
        } else {
            mInvitePeopleNumItem.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the form and the bottom area and inflates the gesture layout. ViewStub.inflate throws
     * if called a second time, because the stub has left its parent after the first call.
     */
    private void showGestureSetup() {
        mRelativeLayout.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        View view = mViewStub.inflate();
        gestureSet = true;

        mTitleBar.setTitle("手势密码");
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        // The subtitle text acts as a skip button, and the prompt_lock_btn inside the inflated
        // layout gets the gesture listener.
        mTitleBar.setSubtitle("跳过").setOnClickListener(new SkipGestureListener(this));

        Button btn = (Button) view.findViewById(R.id.prompt_lock_btn);
        btn.setOnClickListener(new GestureSetListener(this));
    }

}
