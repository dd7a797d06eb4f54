/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a new password.
 * onClick reads and trims all three inputs on every click, then validates them locally before
 * asking the presenter to send a code or reset the password. onSendCodeResult starts a 60-second
 * countdown on the code button after a successful send. onResetPasswordResult opens the login
 * screen after a successful reset. A static instance field holds the latest live activity.
 */
package com.pellatec.smallcredit.ui.activities.findpassword;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.CountDownButtonTimer;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.login.LoginActivity;
import com.pellatec.smallcredit.util.KeyboardUtil;
import com.pellatec.smallcredit.util.NetworkUtil;
import com.pellatec.smallcredit.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.ApiConstants;
import unnamed.DaggerFindPwdComponent;
import unnamed.FindPwdModule;
import unnamed.LoadingDialog;

public class FindPwdActivity extends BaseFragmentActivity implements FindPwdView {
    @Inject
    FindPwdPresenter presenter;
    @BindView(R.id.forgetpwd_find_edit)
    EditText etphone;
    @BindView(R.id.forgetpwd_find_verifybtn)
    Button phoneTextView;
    @BindView(R.id.forgetpwd_eyebtn)
    CheckBox eyecheck;
    @BindView(R.id.forgetpwd_find_editnewpaw)
    EditText newPaw;
    @BindView(R.id.forgetpwd_find_verifyedit)
    EditText verifyEt;
    private ProgressDialog progressDialog;
    /**
     * Refreshed from the inputs at the start of each onClick, so they hold the latest trimmed
     * text.
     */
    private String phone, newPassword, verifyCode;
    private CountDownButtonTimer countDownTimer;
    private LoadingDialog loadingDialog;
    /**
     * Set in onCreate to the most recently created instance, and cleared when that one is destroyed.
     */
    public static FindPwdActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.forgetpwd_find);
        instance = this;
        loadingDialog = new LoadingDialog(this);
        // Counts down 60000 ms in 1000 ms steps on the code button, which gives 60 ticks.
        countDownTimer = new CountDownButtonTimer(this, phoneTextView, 60 * 1000, 1000);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        DaggerFindPwdComponent.builder()
                .findPwdModule(new FindPwdModule(this))
                .activityComponent(activityComponent)
                .build()
                .inject(this);
    }

    @OnClick({R.id.left_image, R.id.forgetpwd_find_nextbtn, R.id.forgetpaw_id, R.id.forgetpwd_find_verifybtn, R.id.forgetpwd_eyebtn})
    public void onClick(View view) {
        // Read before the switch, so every branch, even back, sees current values.
        verifyCode = verifyEt.getText().toString().trim();
        phone = etphone.getText().toString().trim();
        newPassword = newPaw.getText().toString().trim();
        switch (view.getId()) {
            case R.id.left_image:// 返回
                this.finish();
                break;
            case R.id.forgetpwd_find_nextbtn:// 下一步,找回密码

                // The checks run in order and stop at the first failure: a non-empty 11-character
                // phone, a non-empty 6-character code, then a non-empty new password.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    if ("".equals(phone) || null == phone) {
                        ToastUtil.show(this, "手机号不能为空");
                    } else if (phone.length() != 11) {
                        ToastUtil.show(this, "请输入11位的手机号");
                    } else if ("".equals(verifyCode) || null == verifyCode) {
                        ToastUtil.show(this, "验证码不能为空");
                    } else if (verifyCode.length() != 6) {
                        ToastUtil.show(this, "请输入6位验证码");
                    } else if (newPassword == null || "".equals(newPassword)) {
                        ToastUtil.show(this, "新密码不能为空");
                    } else {
                        if (newPassword.length() < 8 || newPassword.length() > 16) {
                            ToastUtil.show(this, "请输入密码为8-16位的数字、字母或符号");
                        } else if (!newPassword.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
                            ToastUtil.show(this, "请输入密码为8-16位的数字、字母或符号");
                        } else {
                            // onResetPasswordResult dismisses the dialog, with or without an
                            // answer.
                            loadingDialog.show();
                            presenter.resetPassword(phone, newPassword, verifyCode);
                        }
                    }
                } else {
                    ToastUtil.show(this, "无网络");
                }
                break;
            case R.id.forgetpaw_id:
                KeyboardUtil.hideKeyboard(this, view);
                break;
            case R.id.forgetpwd_eyebtn://明文密文切换
                // The checkbox has already flipped when the click arrives; checked shows the
                // password as plain text, unchecked masks it.
                if (eyecheck.isChecked()) {
                    eyecheck.setChecked(true);
                    newPaw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    eyecheck.setChecked(false);
                    newPaw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.forgetpwd_find_verifybtn:// 获取验证码

                if (NetworkUtil.isNetworkAvailable(this)) {

                    if (phone == null || "".equals(phone)) {
                        ToastUtil.show(this, "手机号不能为空");
                    } else if (phone.length() != 11) {
                        ToastUtil.show(this, "请输入11位的手机号");

                    } else {
                        // Only the phone is validated here; the code and password fields play no
                        // part in this request.
                        this.presenter.requestVerifyCode(phone, ApiConstants.UserInfo.FINDPWD);
                    }
                } else {

                    ToastUtil.show(this, "无网络");

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer's finish step runs directly before it is cancelled, so that step happens even
        // when the countdown had not yet ended.
        countDownTimer.onFinish();
        countDownTimer.cancel();
        // Clears the static reference only while it still points here: if a newer instance was
        // created first, destroying the older one leaves the newer one in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the analytics session covers only the time this screen is
        // visible.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onSendCodeResult(ResultData result) {
        // A null result shows nothing and leaves the countdown off.
        if (result != null) {

            if (result.isOkay()) {
                // The countdown starts only after the server accepts the send; the server message
                // is shown in both cases.
                countDownTimer.start();
                ToastUtil.show(this, result.errmsg);
            } else {
                ToastUtil.show(this, result.errmsg);
            }
        }
    }

    @Override
    public void onResetPasswordResult(ResultData result) {
        if (result != null) {

            // On success the login screen opens and this screen finishes, so back does not return
            // here.
            if (result.isOkay()) {
                loadingDialog.dismiss();
                ToastUtil.show(this, result.errmsg);
                startActivity(new Intent(this, LoginActivity.class));
                this.finish();
            } else {
                ToastUtil.show(this, result.errmsg);
                loadingDialog.dismiss();
            }
        } else {
            ToastUtil.show(this, "糟糕，我们出现了一些小问题，请稍后再试.");
            loadingDialog.dismiss();
        }
    }
}
