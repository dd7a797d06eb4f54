/*
 * Fetches the user's details using the id and the token from AppContextHolder, and ResultCallback
 * passes the answer to MessageCallback.showUserInfo. The token is read on each call, so a changed
 * token is picked up on the next load.
 */
package com.pellatec.smallcredit.ui.activities.user;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;
import com.pellatec.smallcredit.util.AppContextHolder;

import javax.inject.Inject;

/**
 * Loads the user's details for the profile screen.
 */
public class UserInfoPresenter {

    private final MessageCallback view;
    private final ApiService apiService;

    @Inject
    public UserInfoPresenter(MessageCallback view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadUserInfo(String userId) {
        apiService.loadUserInfo(userId, AppContextHolder.getToken()).enqueue(new ResultCallback<>(view::showUserInfo));
    }
}
