package com.pellatec.smallcredit.ui.activities.bank;

import com.pellatec.smallcredit.model.UserBankInfo;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.util.AppContextHolder;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's bound bank cards and unbinds one.
 */
public class MyBankPresenter {

    private final MyBankView view;
    private final ApiService apiService;

    @Inject
    public MyBankPresenter(MyBankView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void getBankCards(String userId) {
        apiService.loadBankCards(userId, AppContextHolder.getToken()).enqueue(new Callback<ResultData<List<UserBankInfo>>>() {
            @Override
            public void onResponse(Call<ResultData<List<UserBankInfo>>> call, Response<ResultData<List<UserBankInfo>>> response) {
                view.onBankCardsLoaded(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<List<UserBankInfo>>> call, Throwable t) {
                view.onBankCardsLoaded(null);
            }
        });
    }

    public void unbindBankCard(UserBankInfo card) {
        apiService.unbindCard(AppContextHolder.getUserId(), AppContextHolder.getToken(), card.getCardId())
                .enqueue(new Callback<ResultData<Object>>() {
                    @Override
                    public void onResponse(Call<ResultData<Object>> call, Response<ResultData<Object>> response) {
                        view.onUnbindResult(response.body());
                    }

                    @Override
                    public void onFailure(Call<ResultData<Object>> call, Throwable t) {
                        view.onUnbindResult(null);
                    }
                });
    }
}
