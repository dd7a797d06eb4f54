/*
 * Checks the form locally, then sends the change through the injected ApiService with the stored
 * user id and token. apiService is null until inject sets it, so inject must run before a submit
 * click. The request is asynchronous: the screen closes only when the server reports success, and
 * any other outcome leaves it open with a toast.
 */
package com.pellatec.smallcredit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ActivityComponent;

/**
 * 修改登录密码: the old password and the new one twice. The new one follows the rule of the other
 * password screens; the server checks the old one.
 */
public class ReviseLoginPaw extends BaseFragmentActivity implements View.OnClickListener {

    private ApiService apiService;
    private EditText oldPassword;
    private EditText newPassword;
    private EditText newPasswordAgain;

    @Override
    public void inject(ActivityComponent component) {
        apiService = component.apiService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revise_login_paw);
        oldPassword = (EditText) findViewById(R.id.revise_login_paw_old);
        newPassword = (EditText) findViewById(R.id.revise_login_paw_new);
        newPasswordAgain = (EditText) findViewById(R.id.revise_login_paw_again);
        findViewById(R.id.revise_login_paw_back).setOnClickListener(this);
        findViewById(R.id.revise_login_paw_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.revise_login_paw_back) {
            finish();
            return;
        }
        // Both values are trimmed, so surrounding spaces never count toward the length or the
        // pattern match.
        String old = oldPassword.getText().toString().trim();
        String password = newPassword.getText().toString().trim();
        // The checks run in order and only the first failure is shown. The old password is only
        // checked for being non-empty here.
        if (old.isEmpty()) {
            ToastUtil.show(this, "原密码不能为空");
        } else if (password.isEmpty()) {
            ToastUtil.show(this, "新密码不能为空");
        } else if (!password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
            // Reached when the new password isn't 8 to 16 letters or digits, or is all digits, or
            // is all letters: "abc12345" passes, while "12345678", "abcdefgh" and "abc_1234" fail.
            ToastUtil.show(this, "请输入密码为8-16位的数字、字母或符号");
        } else if (!password.equals(newPasswordAgain.getText().toString().trim())) {
            ToastUtil.show(this, "两次输入的新密码不一致");
        } else {
            apiService.changePassword(AppContextHolder.getUserId(), AppContextHolder.getToken(), old, password)
                    .enqueue(new Callback<ResultData<Object>>() {
                        @Override
                        public void onResponse(Call<ResultData<Object>> call, Response<ResultData<Object>> response) {
                            // Retrofit gives a null body when the HTTP status isn't successful,
                            // and that shows the generic failure toast. A parsed result that isn't
                            // okay shows the server's errmsg instead.
                            ResultData<Object> result = response.body();
                            if (result != null && result.isOkay()) {
                                ToastUtil.show(ReviseLoginPaw.this, "密码修改成功");
                                finish();
                            } else {
                                ToastUtil.show(ReviseLoginPaw.this, result == null ? "请求数据失败" : result.errmsg);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultData<Object>> call, Throwable t) {
                            // Reached when no response arrives at all, for example on a connection
                            // error.
                            ToastUtil.show(ReviseLoginPaw.this, getString(R.string.network_anomalies));
                        }
                    });
        }
    }
}
