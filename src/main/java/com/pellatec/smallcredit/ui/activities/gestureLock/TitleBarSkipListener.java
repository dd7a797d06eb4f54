/*
 * Reacts to the skip in the gesture screen's title bar, choosing its path by the "jump_type" extra
 * the screen was started with.
 */
package com.pellatec.smallcredit.ui.activities.gestureLock;

import android.content.Intent;
import android.view.View;

import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;

import unnamed.EventBusHelper;

/**
 * "Skip" in the title bar: after registration it goes on to the main screen without a gesture;
 * otherwise it leaves the screen as back does.
 */
class TitleBarSkipListener implements View.OnClickListener {

    private final GestureLockActivity activity;

    TitleBarSkipListener(GestureLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Comparing from the literal means a missing extra (null) throws nothing and goes to the
        // else branch, so any other caller just exits.
        if ("RegisterActivity".equals(activity.getIntent().getStringExtra("jump_type"))) {
            UmengManager.getInstance().joinUmengEventStats(activity, "passcode", "setting", "skip");
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Runs only after startActivity, so the main screen has been asked for before
            // EventBusHelper.finishAll is called.
            EventBusHelper.finishAll();
        } else {
            activity.exitActivity();
        }
    }
}
