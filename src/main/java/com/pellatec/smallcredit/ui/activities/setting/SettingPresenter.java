package com.pellatec.smallcredit.ui.activities.setting;

import com.pellatec.smallcredit.model.AppUpdateInfo;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for the latest version of the app.
 */
public class SettingPresenter {

    private final SettingView view;
    private final ApiService apiService;

    @Inject
    public SettingPresenter(SettingView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void checkUpdate(String packageName, String version, String channel) {
        apiService.checkUpdate(packageName, version, channel).enqueue(new Callback<ResultData<AppUpdateInfo>>() {
            @Override
            public void onResponse(Call<ResultData<AppUpdateInfo>> call, Response<ResultData<AppUpdateInfo>> response) {
                view.showUpdateInfo(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<AppUpdateInfo>> call, Throwable t) {
                view.showUpdateInfo(null);
            }
        });
    }
}
