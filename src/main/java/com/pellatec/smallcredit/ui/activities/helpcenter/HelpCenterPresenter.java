/*
 * Starts the two independent requests of the help centre home; each answer comes back through its
 * own view callback, in whatever order the calls finish.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import javax.inject.Inject;

/**
 * Loads the FAQ classes and the common questions of the help centre home.
 */
public class HelpCenterPresenter {

    private final HelpCenterView view;
    private final ApiService apiService;

    @Inject
    public HelpCenterPresenter(HelpCenterView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadClassifies(String userId) {
        apiService.loadFaqClassifies(userId).enqueue(new ResultCallback<>(view::onClassifiesLoaded));
    }

    public void loadFaqs(String userId) {
        // Passes null as the class id, where FaqClassifyInfoPresenter passes one;
        // HelpCenterSearchPresenter makes this same call.
        apiService.loadFaqs(userId, null).enqueue(new ResultCallback<>(view::onFaqsLoaded));
    }
}
