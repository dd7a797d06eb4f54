package com.pellatec.smallcredit.ui.activities.customresult;

import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.PrivateCustom;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the cards that suit the user's customisation and its tags; after detach() the answers are
 * dropped.
 */
public class CustomResultPresenter {

    private CustomResultView view;
    private final ApiService apiService;

    @Inject
    public CustomResultPresenter(CustomResultView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadCards(String userId) {
        apiService.loadCustomCards(userId).enqueue(new Callback<ResultData<List<CardInfo>>>() {
            @Override
            public void onResponse(Call<ResultData<List<CardInfo>>> call, Response<ResultData<List<CardInfo>>> response) {
                if (view != null) {
                    view.onCardsLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResultData<List<CardInfo>>> call, Throwable t) {
                if (view != null) {
                    view.onCardsLoaded(null);
                }
            }
        });
    }

    public void loadPrivateCustoms(String userId) {
        apiService.loadPrivateCustoms(userId).enqueue(new Callback<ResultData<List<PrivateCustom>>>() {
            @Override
            public void onResponse(Call<ResultData<List<PrivateCustom>>> call, Response<ResultData<List<PrivateCustom>>> response) {
                if (view != null) {
                    view.onCustomListLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResultData<List<PrivateCustom>>> call, Throwable t) {
                if (view != null) {
                    view.onCustomListLoaded(null);
                }
            }
        });
    }

    public void detach() {
        view = null;
    }
}
