package com.pellatec.smallcredit.ui.activities.findpassword;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import javax.inject.Inject;

/**
 * Resets a forgotten password with an SMS code.
 */
public class FindPwdPresenter {

    private final FindPwdView view;
    private final ApiService apiService;

    @Inject
    public FindPwdPresenter(FindPwdView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void requestVerifyCode(String phone, String smsType) {
        apiService.sendSmsCode(phone, smsType).enqueue(new ResultCallback<>(view::onSendCodeResult));
    }

    public void resetPassword(String phone, String newPassword, String code) {
        apiService.resetPassword(phone, newPassword, code).enqueue(new ResultCallback<>(view::onResetPasswordResult));
    }
}
