package com.pellatec.smallcredit.ui.activities.id_card_auth;

import com.pellatec.smallcredit.model.TempUserInfo;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.util.AppContextHolder;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads what the server holds of the user's identity and has it check a new name and ID number.
 */
public class IdCardAuthPresenter {

    private final IdCardAuthView view;
    private final ApiService apiService;

    @Inject
    public IdCardAuthPresenter(IdCardAuthView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadUserInfo(String userId) {
        apiService.loadUserInfo(userId, AppContextHolder.getToken()).enqueue(new Callback<ResultData<TempUserInfo>>() {
            @Override
            public void onResponse(Call<ResultData<TempUserInfo>> call, Response<ResultData<TempUserInfo>> response) {
                view.onUserInfoLoaded(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<TempUserInfo>> call, Throwable t) {
                view.onUserInfoLoaded(null);
            }
        });
    }

    public void verifyIdCard(String idNumber, String userId, String name) {
        apiService.verifyIdCard(userId, name, idNumber).enqueue(new Callback<ResultData<TempUserInfo>>() {
            @Override
            public void onResponse(Call<ResultData<TempUserInfo>> call, Response<ResultData<TempUserInfo>> response) {
                view.onVerifyResult(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<TempUserInfo>> call, Throwable t) {
                view.onVerifyResult(null);
            }
        });
    }
}
