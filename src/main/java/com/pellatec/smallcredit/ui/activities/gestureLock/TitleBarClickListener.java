package com.pellatec.smallcredit.ui.activities.gestureLock;

import android.view.View;

/** The title bar's button: leaves the screen as back does. */
class TitleBarClickListener implements View.OnClickListener {

    private final GestureLockActivity activity;

    TitleBarClickListener(GestureLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitActivity();
    }
}
