/*
 * Sends the package name, version and channel to ApiService.checkUpdate. Whatever comes back is
 * handed to SettingView.showUpdateInfo through ResultCallback, and because the call is queued, the
 * result arrives later.
 */
package com.pellatec.smallcredit.ui.activities.setting;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import javax.inject.Inject;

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
        apiService.checkUpdate(packageName, version, channel).enqueue(new ResultCallback<>(view::showUpdateInfo));
    }
}
