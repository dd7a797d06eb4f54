package com.pellatec.smallcredit.ui.activities.discoverymodule;

import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one discovery class: its cards and its head cards.
 */
public class DiscoveryPresenter {

    private final DiscoveryView view;
    private final ApiService apiService;

    @Inject
    public DiscoveryPresenter(DiscoveryView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadCards(String userId, String cardUse, String pageLocation, String cateId) {
        apiService.queryCards(userId, cateId, cardUse, pageLocation, "", "").enqueue(new Callback<ResultData<List<CardInfo>>>() {
            @Override
            public void onResponse(Call<ResultData<List<CardInfo>>> call, Response<ResultData<List<CardInfo>>> response) {
                view.onCardsLoaded(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<List<CardInfo>>> call, Throwable t) {
                view.onCardsLoaded(null);
            }
        });
    }

    public void loadCategoryCards(String userId, String cateId) {
        apiService.loadCategoryCards(userId, cateId).enqueue(new Callback<ResultData<List<CardInfo>>>() {
            @Override
            public void onResponse(Call<ResultData<List<CardInfo>>> call, Response<ResultData<List<CardInfo>>> response) {
                view.onCategoryCardsLoaded(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<List<CardInfo>>> call, Throwable t) {
                view.onCategoryCardsLoaded(null);
            }
        });
    }
}
