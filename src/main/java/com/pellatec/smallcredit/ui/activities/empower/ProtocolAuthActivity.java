/*
 * Shows the authorization agreements a user must accept, then submits that acceptance. On creation
 * it asks the presenter for the agreement list and shows a loading dialog. onProtocolsResult turns
 * the list into clickable green links, records the agreement names and reveals the consent
 * checkbox. Ticking the checkbox enables the confirm button, and a confirm click while ticked
 * sends the comma-joined names to presenter.authorize. onAuthorizeResult stores two preference
 * flags and moves to MainActivity on success, or shows the server message otherwise; both
 * callbacks dismiss the loading dialog first.
 */
package com.pellatec.smallcredit.ui.activities.empower;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.AuthProtocolsDto;
import com.pellatec.smallcredit.model.CreditAgencyAuthorizeDto;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.SpanUtil;
import com.pellatec.smallcredit.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerProtocolAuthComponent;
import unnamed.LinkSpan;
import unnamed.LoadingDialog;
import unnamed.ProtocolAuthModule;

public class ProtocolAuthActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener, ProtocolAuthView {

    @Inject
    AuthPresenter presenter;

    @BindView(R.id.protocol_one_description)
    TextView mProtocolOneDescription;

    @BindView(R.id.protocol_auth_descrption)
    TextView mProtocolAuthDescrption;

    @BindView(R.id.register_success_dialog_t1v)
    CheckBox mAgreeAuth;

    @BindView(R.id.register_shouquan_shouquanbtn)
    Button shouqunBtn;

    private LoadingDialog loadingDialog;

    private String userId;

    /**
     * Comma-separated protocol names filled by addProtocolLinks and sent as-is by onClick; it
     * stays empty until a protocol list arrives.
     */
    private StringBuilder agreementNames = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.register_shouquan);

        initViews();
    }

    /**
     * Relies on the bound views and the injected presenter already being set, since it uses both.
     */
    private void initViews() {
        mProtocolOneDescription.setText(Html.fromHtml(getString(R.string.protocol_description_one)));

        loadingDialog = new LoadingDialog(this);
        // Used only for the protocol request; authorize takes the user id from AppContextHolder
        // instead.
        userId = PreferenceUtil.getString("userid", null);

        //设置联动响应事件
        mAgreeAuth.setOnCheckedChangeListener(this);

        //初始化网络请求
        presenter.requestProtocols(userId);
        // The dialog stays up until onProtocolsResult dismisses it.
        loadingDialog.show();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Builds a component from the activity component plus a module made from this activity,
        // then fills the @Inject presenter field.
        DaggerProtocolAuthComponent.builder()
                .activityComponent(activityComponent)
                .protocolAuthModule(new ProtocolAuthModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.register_shouquan_shouquanbtn, R.id.register_shouquan_backbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            // onProtocolsResult can enable the button while the box is still unticked, so the tick
            // is checked again here before anything is sent.
            case R.id.register_shouquan_shouquanbtn:
                //确定按钮
                if (mAgreeAuth.isChecked()) {
                    UmengManager.getInstance().joinUmengEventStats(this, "register", "auth", "click");
                    loadingDialog.show();
                    // No authorize request goes out while no protocol names have been collected.
                    if (agreementNames != null && agreementNames.length() > 0) {
                        presenter.authorize(AppContextHolder.getUserId(), agreementNames.toString());
                    }
                } else {
                    Toast.makeText(this, R.string.please_click_agree_auth, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.register_shouquan_backbtn:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        updateAgreeButton(isChecked);
    }

    /**
     * Changes the background together with the enabled state: button_down when enabled, button_up
     * when disabled.
     */
    private void updateAgreeButton(boolean enabled) {
        if (enabled) {
            shouqunBtn.setBackgroundResource(R.drawable.button_down);
            shouqunBtn.setEnabled(true);
        } else {
            shouqunBtn.setEnabled(false);
            shouqunBtn.setBackgroundResource(R.drawable.button_up);
        }
    }

    @Override
    public void onAuthorizeResult(ResultData<List<CreditAgencyAuthorizeDto>> result) {

        // Dismissed before the result is examined, so every outcome below runs with the dialog
        // closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (result != null) {
            if (result.isOkay()) {
                UmengManager.getInstance().joinUmengEventStats(this, "register", "auth", "success");
                PreferenceUtil.putString("isbank", "1");
                PreferenceUtil.putString("isbinding", "1");
                Intent intent = new Intent(ProtocolAuthActivity.this, MainActivity.class);
                startActivity(intent);
                this.finish();
            } else {
                // Only errno 400 is also logged as a failed authorization event; every failure
                // shows errmsg.
                if (result.errno == 400) {
                    UmengManager.getInstance().joinUmengEventStats(this, "register", "auth", "fail");
                    ToastUtil.show(this, result.errmsg);
                } else ToastUtil.show(this, result.errmsg);
            }
        } else {
            Toast.makeText(this, R.string.connect_failuer_toast, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProtocolsResult(ResultData<ArrayList<AuthProtocolsDto>> result) {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (result == null) {
            Toast.makeText(this, R.string.connect_failuer_toast, Toast.LENGTH_SHORT).show();

            updateAgreeButton(false);
            mAgreeAuth.setVisibility(View.GONE);

            return;
        }

        // Links and the checkbox appear only for a successful, non-empty list; a failure or an
        // empty or null list hides the checkbox and disables the button.
        if (result.isOkay() && result.data != null && result.data.size() > 0) {
            addProtocolLinks(result.data);
            updateAgreeButton(true);
            mAgreeAuth.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, result.errmsg, Toast.LENGTH_SHORT).show();

            updateAgreeButton(false);
            mAgreeAuth.setVisibility(View.GONE);
        }

    }

    private void addProtocolLinks(List<AuthProtocolsDto> protocols) {

        mProtocolAuthDescrption.setText("");
        // The text starts with the agree string, and each protocol link is appended after it in
        // list order.
        mProtocolAuthDescrption.append((getString(R.string.agree)));

        final int color = getResources().getColor(R.color.uikit_normal_green);

        for (int i = 0; i < protocols.size(); i++) {

            AuthProtocolsDto protocol = protocols.get(i);

            agreementNames.append(protocol.getName());
            // The separator goes only between names, so names "A", "B", "C" give "A,B,C".
            if(i < protocols.size()-1){
                agreementNames.append(",");
            }

            // Each link span carries its protocol and is drawn without underline in
            // uikit_normal_green.
            LinkSpan span = new ProtocolLinkSpan(this);

            span.setData(protocols.get(i));
            span.setUnderline(false);

            SpannableStringBuilder linkSpanBuilder = SpanUtil.buildClickableText(protocol.getFormatAgreement(), new String[]{protocol.getFormatAgreement()}, color, span);

            // LinkMovementMethod is what lets taps reach the clickable spans inside the TextView.
            mProtocolAuthDescrption.setMovementMethod(LinkMovementMethod.getInstance());
            mProtocolAuthDescrption.append(linkSpanBuilder);
        }
    }
}
