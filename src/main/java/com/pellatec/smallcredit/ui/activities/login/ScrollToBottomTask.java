/*
 * Keeps the login screen and an offset, so the scroll can run later as a Runnable.
 */
package com.pellatec.smallcredit.ui.activities.login;

/**
 * Scrolls the login form to its bottom, so the fields stay above the keyboard.
 */
class ScrollToBottomTask implements Runnable {

    private final LoginActivity activity;
    private final int y;

    ScrollToBottomTask(LoginActivity activity, int y) {
        this.activity = activity;
        this.y = y;
    }

    @Override
    public void run() {
        // Only y moves; x stays 0 and the move is animated.
        activity.mScrollView.smoothScrollTo(0, y);
    }
}
