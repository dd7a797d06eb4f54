package com.pellatec.smallcredit.ui.activities.findpassword;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        apiService.sendSmsCode(phone, smsType).enqueue(new Callback<ResultData<Object>>() {
            @Override
            public void onResponse(Call<ResultData<Object>> call, Response<ResultData<Object>> response) {
                view.onSendCodeResult(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<Object>> call, Throwable t) {
                view.onSendCodeResult(null);
            }
        });
    }

    public void resetPassword(String phone, String newPassword, String code) {
        apiService.resetPassword(phone, newPassword, code).enqueue(new Callback<ResultData<Object>>() {
            @Override
            public void onResponse(Call<ResultData<Object>> call, Response<ResultData<Object>> response) {
                view.onResetPasswordResult(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<Object>> call, Throwable t) {
                view.onResetPasswordResult(null);
            }
        });
    }
}
