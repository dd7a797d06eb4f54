/*
 * Declares where IdCardAuthPresenter delivers its two answers, both typed
 * ResultData<TempUserInfo>; the implementer also takes the screen's clicks and layout changes.
 */
package com.pellatec.smallcredit.ui.activities.id_card_auth;

import android.view.View;

import com.pellatec.smallcredit.model.TempUserInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

public interface IdCardAuthView extends View.OnClickListener, View.OnLayoutChangeListener {

    /** The user's details; null when the server could not be reached. */
    void onUserInfoLoaded(ResultData<TempUserInfo> result);

    /** The answer of the name and ID number check; null when the server could not be reached. */
    void onVerifyResult(ResultData<TempUserInfo> result);
}
