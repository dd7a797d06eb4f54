package com.pellatec.smallcredit.ui.activities.register;

import com.pellatec.smallcredit.model.InviterInfo;
import com.pellatec.smallcredit.model.RegisterInfo;
import com.pellatec.smallcredit.model.User;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration: the inviter switch, the SMS code, the registration and the login after it.
 */
public class RegisterPresenter {

    private final RegisterView view;
    private final ApiService apiService;

    @Inject
    public RegisterPresenter(RegisterView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /** Asks whether the inviter row is offered. */
    public void init() {
        apiService.loadInviterInfo().enqueue(new Callback<ResultData<InviterInfo>>() {
            @Override
            public void onResponse(Call<ResultData<InviterInfo>> call, Response<ResultData<InviterInfo>> response) {
                view.onInviterInfo(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<InviterInfo>> call, Throwable t) {
                view.onInviterInfo(null);
            }
        });
    }

    public void sendVerifyCode(String phone, String smsType) {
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

    public void register(String phone, String deviceId, String password, String code, String channel, String inviter) {
        apiService.register(phone, deviceId, password, code, channel, inviter).enqueue(new Callback<ResultData<RegisterInfo>>() {
            @Override
            public void onResponse(Call<ResultData<RegisterInfo>> call, Response<ResultData<RegisterInfo>> response) {
                view.onRegisterResult(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<RegisterInfo>> call, Throwable t) {
                view.onRegisterResult(null);
            }
        });
    }

    public void login(String phone, String password) {
        apiService.login(phone, password).enqueue(new Callback<ResultData<User>>() {
            @Override
            public void onResponse(Call<ResultData<User>> call, Response<ResultData<User>> response) {
                view.onUserRegistered(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<User>> call, Throwable t) {
                view.onUserRegistered(null);
            }
        });
    }
}
