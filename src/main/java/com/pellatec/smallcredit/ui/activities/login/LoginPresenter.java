package com.pellatec.smallcredit.ui.activities.login;

import com.pellatec.smallcredit.model.User;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in with phone and password.
 */
public class LoginPresenter {

    private final LoginView view;
    private final ApiService apiService;

    @Inject
    public LoginPresenter(LoginView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void login(String phone, String password) {
        apiService.login(phone, password).enqueue(new Callback<ResultData<User>>() {
            @Override
            public void onResponse(Call<ResultData<User>> call, Response<ResultData<User>> response) {
                view.onLoginResult(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<User>> call, Throwable t) {
                view.onLoginResult(null);
            }
        });
    }
}
