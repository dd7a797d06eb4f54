package com.pellatec.smallcredit.ui.fragments.discovery;

import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.DiscoveryClassifyDto;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the discovery tab: the classes, the banner cards and the cards of the loan and credit-card
 * classes.
 */
public class DiscoveryPresenter {

    private final DiscoveryView view;
    private final ApiService apiService;

    @Inject
    public DiscoveryPresenter(DiscoveryView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadClassifies(String userId) {
        apiService.loadDiscoveryClassifies(userId).enqueue(new Callback<ResultData<List<DiscoveryClassifyDto>>>() {
            @Override
            public void onResponse(Call<ResultData<List<DiscoveryClassifyDto>>> call, Response<ResultData<List<DiscoveryClassifyDto>>> response) {
                view.onClassifyResult(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<List<DiscoveryClassifyDto>>> call, Throwable t) {
                view.onClassifyResult(null);
            }
        });
    }

    public void loadBanner(String userId, String cateId, String cardUse, String pageLocation, String tag, String sortField, String isTop) {
        apiService.queryCards(userId, cateId, cardUse, pageLocation, tag, sortField, isTop).enqueue(new CardsCallback() {
            @Override
            void onCards(ResultData<List<CardInfo>> cards) {
                view.onBannerResult(cards);
            }
        });
    }

    public void loadLoanCards(String userId, String cardUse, String pageLocation, String cateId) {
        apiService.queryCards(userId, cateId, cardUse, pageLocation, "", "").enqueue(new CardsCallback() {
            @Override
            void onCards(ResultData<List<CardInfo>> cards) {
                view.onLoanCardsResult(cards);
            }
        });
    }

    public void loadCreditCards(String userId, String cardUse, String pageLocation, String cateId) {
        apiService.queryCards(userId, cateId, cardUse, pageLocation, "", "").enqueue(new CardsCallback() {
            @Override
            void onCards(ResultData<List<CardInfo>> cards) {
                view.onOtherCardsResult(cards);
            }
        });
    }

    /** Hands on the cards, or null when the server could not be reached. */
    private abstract static class CardsCallback implements Callback<ResultData<List<CardInfo>>> {

        abstract void onCards(ResultData<List<CardInfo>> cards);

        @Override
        public void onResponse(Call<ResultData<List<CardInfo>>> call, Response<ResultData<List<CardInfo>>> response) {
            onCards(response.body());
        }

        @Override
        public void onFailure(Call<ResultData<List<CardInfo>>> call, Throwable t) {
            onCards(null);
        }
    }
}
