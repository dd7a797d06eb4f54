/*
 * Lets SettingPresenter deliver the update check to the settings screen, which is also the click
 * listener for its rows.
 */
package com.pellatec.smallcredit.ui.activities.setting;

import android.view.View;

import com.pellatec.smallcredit.model.AppUpdateInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

/**
 * The settings screen as its presenter sees it; null when the server cannot be reached.
 */
public interface SettingView extends View.OnClickListener {

    void showUpdateInfo(ResultData<AppUpdateInfo> updateInfo);
}
