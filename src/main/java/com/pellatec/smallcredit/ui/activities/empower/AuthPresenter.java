package com.pellatec.smallcredit.ui.activities.empower;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;
import com.pellatec.smallcredit.util.AppContextHolder;

import javax.inject.Inject;

/**
 * Loads the agencies' protocols and authorises the agencies the user agreed to.
 */
public class AuthPresenter {

    private final ProtocolAuthView view;
    private final ApiService apiService;

    @Inject
    public AuthPresenter(ProtocolAuthView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void requestProtocols(String userId) {
        apiService.loadProtocols(userId).enqueue(new ResultCallback<>(view::onProtocolsResult));
    }

    /** {@code creditNames}: the agencies' names, comma-joined. */
    public void authorize(String userId, String creditNames) {
        apiService.authorize(userId, AppContextHolder.getToken(), creditNames)
                .enqueue(new ResultCallback<>(view::onAuthorizeResult));
    }
}
