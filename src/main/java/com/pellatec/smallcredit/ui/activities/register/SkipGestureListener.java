/*
 * Starts MainActivity and then calls EventBusHelper.finishAll, the same two steps
 * TitleBarSkipListener takes after registration, without its event report.
 */
package com.pellatec.smallcredit.ui.activities.register;

import android.content.Intent;
import android.view.View;

import com.pellatec.smallcredit.ui.activities.main.MainActivity;

import unnamed.EventBusHelper;

/** "跳过" on the gesture offer: straight to the main screen, closing the screens before it. */
class SkipGestureListener implements View.OnClickListener {

    private final RegisterActivity activity;

    SkipGestureListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        EventBusHelper.finishAll();
    }
}
