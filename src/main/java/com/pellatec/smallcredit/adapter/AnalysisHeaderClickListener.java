/*
 * Opens AnalysisOfResultsActivity from the holder's context with no extras, so that screen
 * receives nothing from the tapped header.
 */
package com.pellatec.smallcredit.adapter;

import android.content.Intent;
import android.view.View;

import com.pellatec.smallcredit.ui.activities.analysisofresults.AnalysisOfResultsActivity;

/**
 * The user's grade: opens its analysis.
 */
class AnalysisHeaderClickListener implements View.OnClickListener {

    private final CreditScoresRecyclerAdapter.HeaderViewHolder holder;

    AnalysisHeaderClickListener(CreditScoresRecyclerAdapter.HeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Each tap starts the activity again, since this listener, unlike the debounced ones,
        // doesn't filter out repeated taps.
        holder.context.startActivity(new Intent(holder.context, AnalysisOfResultsActivity.class));
    }
}
