/*
 * Declares where LoginPresenter delivers the login answer; the implementer also takes the screen's
 * layout changes.
 */
package com.pellatec.smallcredit.ui.activities.login;

import android.view.View;

import com.pellatec.smallcredit.model.User;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

public interface LoginView extends View.OnLayoutChangeListener {

    /** The login answer; null when the server could not be reached. */
    void onLoginResult(ResultData<User> result);
}
