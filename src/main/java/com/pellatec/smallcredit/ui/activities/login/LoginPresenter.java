/*
 * Sends the login request asynchronously and hands the answer to the view.
 */
package com.pellatec.smallcredit.ui.activities.login;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import javax.inject.Inject;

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
        // Returns at once; the answer reaches onLoginResult later through ResultCallback, so a
        // second call before it arrives starts a second request.
        apiService.login(phone, password).enqueue(new ResultCallback<>(view::onLoginResult));
    }
}
