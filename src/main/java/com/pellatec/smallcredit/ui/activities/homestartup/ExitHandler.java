/*
 * Resets HomeStartupActivity.exitPending when a message is handled, on the looper of the thread
 * that built this handler.
 */
package com.pellatec.smallcredit.ui.activities.homestartup;

import android.os.Handler;
import android.os.Message;

/**
 * Ends the two-second window in which a second back press leaves the app.
 */
public class ExitHandler extends Handler {

    private final HomeStartupActivity activity;

    public ExitHandler(HomeStartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any message does it; msg.what is not read.
        activity.exitPending = false;
    }
}
