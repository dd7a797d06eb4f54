/*
 * Captures the screen and a vertical offset, so the scroll can run later as a Runnable.
 */
package com.pellatec.smallcredit.ui.activities.id_card_auth;

/**
 * Scrolls the form down to endY, so the fields stay above the keyboard.
 */
class ScrollToBottomRunnable implements Runnable {

    private final AuthIDCardActivity activity;
    private final int endY;

    ScrollToBottomRunnable(AuthIDCardActivity activity, int endY) {
        this.activity = activity;
        this.endY = endY;
    }

    @Override
    public void run() {
        // x stays 0; only the vertical position moves, animated rather than jumping.
        activity.mScrollView.smoothScrollTo(0, endY);
    }
}
