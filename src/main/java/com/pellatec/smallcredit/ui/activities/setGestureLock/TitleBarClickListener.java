/*
 * Routes the title bar button's click to SetGestureLockActivity.exitActivity, so the button and
 * the back key share one exit path.
 */
package com.pellatec.smallcredit.ui.activities.setGestureLock;

import android.view.View;

/** The title bar's button: leaves the screen as back does. */
class TitleBarClickListener implements View.OnClickListener {

    private final SetGestureLockActivity activity;

    TitleBarClickListener(SetGestureLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitActivity();
    }
}
