package com.pellatec.smallcredit.ui.activities.helpcenter;

import com.pellatec.smallcredit.model.FaqBean;
import com.pellatec.smallcredit.model.FaqClassifyBean;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        apiService.loadFaqClassifies(userId).enqueue(new Callback<ResultData<List<FaqClassifyBean>>>() {
            @Override
            public void onResponse(Call<ResultData<List<FaqClassifyBean>>> call, Response<ResultData<List<FaqClassifyBean>>> response) {
                view.onClassifiesLoaded(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<List<FaqClassifyBean>>> call, Throwable t) {
                view.onClassifiesLoaded(null);
            }
        });
    }

    public void loadFaqs(String userId) {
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
