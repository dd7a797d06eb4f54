/*
 * Loads the user's details for the verify screen using the stored token. Every request ends in
 * exactly one onUserInfoLoaded call with a non-null ResultData, and an empty one is passed when
 * nothing usable came back.
 */
package com.pellatec.smallcredit.ui.activities.verifyGesturePsw;

import com.pellatec.smallcredit.model.TempUserInfo;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.util.AppContextHolder;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user shown on the verify screen.
 */
public class VerifyGesturePresenter {

    private final VerifyGesturePswView view;
    private final ApiService apiService;

    @Inject
    public VerifyGesturePresenter(VerifyGesturePswView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadUserInfo(String userId) {
        apiService.loadUserInfo(userId, AppContextHolder.getToken()).enqueue(new Callback<ResultData<TempUserInfo>>() {
            @Override
            public void onResponse(Call<ResultData<TempUserInfo>> call, Response<ResultData<TempUserInfo>> response) {
                // Retrofit's body() is null when the HTTP status is not successful. An empty
                // ResultData is passed instead, so the view gets the same not-okay answer as on
                // failure.
                view.onUserInfoLoaded(response.body() != null ? response.body() : new ResultData<TempUserInfo>());
            }

            @Override
            public void onFailure(Call<ResultData<TempUserInfo>> call, Throwable t) {
                // The view reads isOkay() without a null check: a failure is an answer that is not okay.
                view.onUserInfoLoaded(new ResultData<TempUserInfo>());
            }
        });
    }
}
