/*
 * Sends the identity screen's two requests through ApiService and routes each answer to its own
 * view callback.
 */
package com.pellatec.smallcredit.ui.activities.id_card_auth;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;
import com.pellatec.smallcredit.util.AppContextHolder;

import javax.inject.Inject;

/**
 * Loads what the server holds of the user's identity and has it check a new name and ID number.
 */
public class IdCardAuthPresenter {

    private final IdCardAuthView view;
    private final ApiService apiService;

    @Inject
    public IdCardAuthPresenter(IdCardAuthView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadUserInfo(String userId) {
        // The token is read from AppContextHolder at call time, not passed in by the caller.
        apiService.loadUserInfo(userId, AppContextHolder.getToken()).enqueue(new ResultCallback<>(view::onUserInfoLoaded));
    }

    public void verifyIdCard(String idNumber, String userId, String name) {
        // The parameter order differs from the service's: idNumber is taken first but sent last,
        // after userId and name.
        apiService.verifyIdCard(userId, name, idNumber).enqueue(new ResultCallback<>(view::onVerifyResult));
    }
}
