/*
 * Holds a screen and a target offset for a later scroll.
 */
package com.pellatec.smallcredit.ui.activities.bind_bank;

/**
 * Scrolls the form down to y, so the field being typed in stays above the keyboard.
 */
class ScrollToInputRunnable implements Runnable {

    private final BindBankActivity activity;
    private final int y;

    ScrollToInputRunnable(BindBankActivity activity, int y) {
        this.activity = activity;
        this.y = y;
    }

    @Override
    public void run() {
        // Scrolls vertically only: x stays 0, y is fixed when the runnable is built, and the
        // scroll is animated.
        activity.mScrollView.smoothScrollTo(0, y);
    }
}
