/*
 * Runs the registration screen's four requests, each asynchronous and each answered through its
 * own view callback. The view decides their order; nothing here chains registration and login.
 */
package com.pellatec.smallcredit.ui.activities.register;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import javax.inject.Inject;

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
        apiService.loadInviterInfo().enqueue(new ResultCallback<>(view::onInviterInfo));
    }

    public void sendVerifyCode(String phone, String smsType) {
        apiService.sendSmsCode(phone, smsType).enqueue(new ResultCallback<>(view::onSendCodeResult));
    }

    public void register(String phone, String deviceId, String password, String code, String channel, String inviter) {
        // Every argument goes to the service in the order given, with no checks here.
        apiService.register(phone, deviceId, password, code, channel, inviter).enqueue(new ResultCallback<>(view::onRegisterResult));
    }

    public void login(String phone, String password) {
        // The same request as LoginPresenter.login, but the answer goes to onUserRegistered, so
        // the register screen can handle the login after sign-up apart from its other answers.
        apiService.login(phone, password).enqueue(new ResultCallback<>(view::onUserRegistered));
    }
}
