/*
 * Declares the callbacks RegisterPresenter answers through, one per request; the implementer also
 * takes layout changes and a compound button's checked changes.
 */
package com.pellatec.smallcredit.ui.activities.register;

import android.view.View;
import android.widget.CompoundButton;

import com.pellatec.smallcredit.model.InviterInfo;
import com.pellatec.smallcredit.model.RegisterInfo;
import com.pellatec.smallcredit.model.User;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

/** Each answer is null when the server could not be reached. */
public interface RegisterView extends View.OnLayoutChangeListener, CompoundButton.OnCheckedChangeListener {

    void onRegisterResult(ResultData<RegisterInfo> resultData);

    /**
     * Typed as raw ResultData, so no payload type is fixed for the SMS code answer.
     */
    void onSendCodeResult(ResultData data);

    /** The login that follows a registration. */
    void onUserRegistered(ResultData<User> resultData);

    void onInviterInfo(ResultData<InviterInfo> resultData);
}
