/*
 * Makes one request for every question, with no class id; the search screen gets the whole list
 * through onFaqsLoaded.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import javax.inject.Inject;

/**
 * Loads all the questions, which the search screen filters as the user types.
 */
public class HelpCenterSearchPresenter {

    private final HelpCenterSearchView view;
    private final ApiService apiService;

    @Inject
    public HelpCenterSearchPresenter(HelpCenterSearchView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void requestFaqs(String userId) {
        // The same request as HelpCenterPresenter.loadFaqs; nothing here filters by the typed
        // text, so each call fetches the full list again.
        apiService.loadFaqs(userId, null).enqueue(new ResultCallback<>(view::onFaqsLoaded));
    }
}
