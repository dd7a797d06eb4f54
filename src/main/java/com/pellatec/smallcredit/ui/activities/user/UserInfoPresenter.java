package com.pellatec.smallcredit.ui.activities.user;

import com.pellatec.smallcredit.model.TempUserInfo;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.util.AppContextHolder;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user's details for the profile screen.
 */
public class UserInfoPresenter {

    private final MessageCallback view;
    private final ApiService apiService;

    @Inject
    public UserInfoPresenter(MessageCallback view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadUserInfo(String userId) {
        apiService.loadUserInfo(userId, AppContextHolder.getToken()).enqueue(new Callback<ResultData<TempUserInfo>>() {
            @Override
            public void onResponse(Call<ResultData<TempUserInfo>> call, Response<ResultData<TempUserInfo>> response) {
                view.showUserInfo(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<TempUserInfo>> call, Throwable t) {
                view.showUserInfo(null);
            }
        });
    }
}
