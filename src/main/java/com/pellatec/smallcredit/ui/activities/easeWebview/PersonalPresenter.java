package com.pellatec.smallcredit.ui.activities.easeWebview;

import com.pellatec.smallcredit.modules.apis.ApiService;

import javax.inject.Inject;

/**
 * The web view's presenter: hands the page actions the server's API for their uploads.
 */
public class PersonalPresenter {

    private final IEaseWebView view;
    private final ApiService apiService;

    @Inject
    public PersonalPresenter(IEaseWebView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
