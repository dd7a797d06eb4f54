/*
 * Starts GestureLockActivity with "jump_type" set to "RegisterActivity", which is what makes its
 * title bar skip go on to the main screen.
 */
package com.pellatec.smallcredit.ui.activities.register;

import android.content.Intent;
import android.view.View;

import com.pellatec.smallcredit.ui.activities.gestureLock.GestureLockActivity;

/** "Set it now" on the gesture offer: the gesture screen, which goes on to the main screen. */
class GestureSetListener implements View.OnClickListener {

    private final RegisterActivity activity;

    GestureSetListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GestureLockActivity.class);
        // This value must equal the string TitleBarSkipListener compares; with any other text, its
        // skip acts as a plain exit.
        intent.putExtra("jump_type", "RegisterActivity");
        activity.startActivity(intent);
    }
}
