package com.pellatec.smallcredit.ui.activities.helpcenter;

import com.pellatec.smallcredit.model.FaqBean;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        apiService.loadFaqs(userId, null).enqueue(new Callback<ResultData<List<FaqBean>>>() {
            @Override
            public void onResponse(Call<ResultData<List<FaqBean>>> call, Response<ResultData<List<FaqBean>>> response) {
                view.onFaqsLoaded(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<List<FaqBean>>> call, Throwable t) {
                view.onFaqsLoaded(null);
            }
        });
    }
}
