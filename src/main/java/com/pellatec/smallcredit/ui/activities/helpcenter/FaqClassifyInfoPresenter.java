/*
 * Requests the questions of one FAQ class from ApiService and hands the answer to the view once
 * the call completes.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import javax.inject.Inject;

/**
 * Loads the questions of one FAQ class.
 */
public class FaqClassifyInfoPresenter {

    private final FaqClassifyInfoView view;
    private final ApiService apiService;

    @Inject
    public FaqClassifyInfoPresenter(FaqClassifyInfoView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadFaqs(String userId, String cateId) {
        // enqueue runs the request asynchronously, so loadFaqs returns at once; ResultCallback
        // delivers the result to onFaqsLoaded later.
        apiService.loadFaqs(userId, cateId).enqueue(new ResultCallback<>(view::onFaqsLoaded));
    }
}
