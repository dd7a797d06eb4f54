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
        apiService.loadFaqs(userId, cateId).enqueue(new Callback<ResultData<List<FaqBean>>>() {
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
