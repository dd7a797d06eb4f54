package com.pellatec.smallcredit.ui.activities.analysisofresults;

import com.pellatec.smallcredit.model.AnalysisResultDetailsBean;
import com.pellatec.smallcredit.model.CreditScoreDescription;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        apiService.loadScoreDescription(userId).enqueue(new Callback<ResultData<CreditScoreDescription>>() {
            @Override
            public void onResponse(Call<ResultData<CreditScoreDescription>> call, Response<ResultData<CreditScoreDescription>> response) {
                view.showCreditScore(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<CreditScoreDescription>> call, Throwable t) {
                view.showCreditScore(null);
            }
        });
    }

    public void loadResultDetails(String userId) {
        apiService.loadResultDetails(userId).enqueue(new Callback<ResultData<List<AnalysisResultDetailsBean>>>() {
            @Override
            public void onResponse(Call<ResultData<List<AnalysisResultDetailsBean>>> call, Response<ResultData<List<AnalysisResultDetailsBean>>> response) {
                view.showDetails(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<List<AnalysisResultDetailsBean>>> call, Throwable t) {
                view.showDetails(null);
            }
        });
    }
}
