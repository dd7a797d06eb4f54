/*
 * A touch listener on the banner pager that switches the fragment's mSwipeRefreshLayout on and
 * off, as long as that layout exists.
 */
package com.pellatec.smallcredit.ui.fragments.discovery;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swiping the banner pager sideways does not start the pull to refresh: the refresh is switched
 * off while a finger is on the pager.
 */
class PagerTouchListener implements View.OnTouchListener {

    private final DiscoveryFragment fragment;

    PagerTouchListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (fragment.mSwipeRefreshLayout != null) {
            int action = event.getActionMasked();
            // DOWN and MOVE give false, so refresh stays off during the swipe; UP or CANCEL turn
            // it back on.
            fragment.mSwipeRefreshLayout.setEnabled(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL);
        }
        // Returning false leaves the event unconsumed, so the pager still scrolls.
        return false;
    }
}
