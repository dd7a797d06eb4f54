/*
 * Issues two requests for the analysis screen. One answer is paired with the CreditScoreInfo it
 * was requested for; the other is filtered so that an empty card list looks like a failure.
 */
package com.pellatec.smallcredit.ui.activities.creditScoreAnalysis;

import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.CreditScoreInfo;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads each agency's analysis of the user's score and the card the screen shares.
 */
public class CreditScoreAnalysisPresenter {

    private final ICreditScoreAnalysisView view;
    private final ApiService apiService;

    @Inject
    public CreditScoreAnalysisPresenter(ICreditScoreAnalysisView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadAnalysis(String userId, final CreditScoreInfo creditScoreInfo) {
        // The lambda captures creditScoreInfo, so each answer comes back with the info its own
        // request used, even when several requests overlap.
        apiService.loadAnalysis(userId, creditScoreInfo.getMechanism()).enqueue(new ResultCallback<>(result -> view.onAnalysisLoaded(result, creditScoreInfo)));
    }

    /** With no card to share the view is handed null, as when the call fails. */
    public void loadCardInfo(String userId, String cateId, String cardUse, String categoryCode, String tag, String sortField) {
        // Uses a plain Callback instead of ResultCallback because the body must be checked before
        // the view sees it.
        apiService.queryCards(userId, cateId, cardUse, categoryCode, tag, sortField).enqueue(new Callback<ResultData<List<CardInfo>>>() {
            @Override
            public void onResponse(Call<ResultData<List<CardInfo>>> call, Response<ResultData<List<CardInfo>>> response) {
                ResultData<List<CardInfo>> data = response.body();
                // Only an empty list becomes null. With data [] the view gets null; with data [a]
                // the envelope passes; with data null it passes unchanged; with no body the view
                // gets null.
                view.onCardInfoLoaded(data != null && data.data != null && data.data.isEmpty() ? null : data);
            }

            @Override
            public void onFailure(Call<ResultData<List<CardInfo>>> call, Throwable t) {
                view.onCardInfoLoaded(null);
            }
        });
    }
}
