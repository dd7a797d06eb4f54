/*
 * Calls finish on the customisation screen; no request is made, so tags checked but not sent go
 * nowhere.
 */
package com.pellatec.smallcredit.ui.activities.privatecustom;

import android.view.View;

/**
 * The title bar's right icon: leaves the customisation.
 */
class TitleBarBackListener implements View.OnClickListener {

    private final PrivateCustomActivity activity;

    TitleBarBackListener(PrivateCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
