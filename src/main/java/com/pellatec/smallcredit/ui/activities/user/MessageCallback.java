package com.pellatec.smallcredit.ui.activities.user;

import android.view.View;

import com.pellatec.smallcredit.model.TempUserInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

/** The profile screen as its presenter and its upload see it. */
public interface MessageCallback extends View.OnClickListener {

    /** The user's details; null when the server could not be reached. */
    void showUserInfo(ResultData<TempUserInfo> resultData);
}
