/*
 * Turns a finished user swipe into a tap on the centred card, using a flag that is set when
 * dragging starts.
 */
package com.pellatec.smallcredit.ui.activities.creditScoreAnalysis;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Swiping the card strip selects the card that comes to rest under its middle, as a tap on it
 * would. Scrolls the screen starts itself (bringing a tapped card into view) select nothing.
 */
class ItemScrollListener extends RecyclerView.OnScrollListener {

    private final CreditScoreAnalysisActivity activity;
    /**
     * Set on DRAGGING and cleared at the following IDLE. A fling passes through SETTLING with the
     * flag still set, while scrolls without a drag reach IDLE with it clear.
     */
    private boolean dragged;

    ItemScrollListener(CreditScoreAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            dragged = true;
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && dragged && !activity.isFinishing()) {
            dragged = false;
            // Probes the centre point, for example (540, 150) in a 1080 by 300 strip. If the
            // centre falls in a gap between cards, the result is null and nothing is clicked.
            View card = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, recyclerView.getHeight() / 2f);
            if (card != null && !card.isSelected()) {
                card.performClick();
            }
        }
    }
}
