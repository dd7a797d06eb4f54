/*
 * Holds the verify screen's callbacks: the gesture check reports its outcome as an int, and
 * VerifyGesturePresenter reports the loaded user.
 */
package com.pellatec.smallcredit.ui.activities.verifyGesturePsw;

import com.pellatec.smallcredit.model.TempUserInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

public interface VerifyGesturePswView {

    /** A finished gesture: 1 when it was wrong, any other value when it was right. */
    void onVerifyResult(int what);

    /** The user's details for the head picture. */
    void onUserInfoLoaded(ResultData<TempUserInfo> data);
}
