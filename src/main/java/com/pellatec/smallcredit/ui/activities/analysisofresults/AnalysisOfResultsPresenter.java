/*
 * Fires two independent requests for one user and routes each answer, or null on failure, to its
 * own view method. The answers may arrive in either order.
 */
package com.pellatec.smallcredit.ui.activities.analysisofresults;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import javax.inject.Inject;

/**
 * Loads the user's 小信用 grade and the details of its analysis.
 */
public class AnalysisOfResultsPresenter {

    private final AnalysisOfResultsView view;
    private final ApiService apiService;

    @Inject
    public AnalysisOfResultsPresenter(AnalysisOfResultsView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadCreditScore(String userId) {
        // The view method reference serves as the Receiver, so its parameter type must match this
        // call's envelope.
        apiService.loadScoreDescription(userId).enqueue(new ResultCallback<>(view::showCreditScore));
    }

    public void loadResultDetails(String userId) {
        apiService.loadResultDetails(userId).enqueue(new ResultCallback<>(view::showDetails));
    }
}
