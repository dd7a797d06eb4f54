/*
 * Debounced listener for the useful checkbox. It forwards the tapped View to the shared OnClick,
 * which the useless checkbox and the other listeners also feed.
 */
package com.pellatec.smallcredit.ui.activities.analysisofresults;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's OnClick. */
class UsefulCheckboxClickListener extends DebouncingOnClickListener {

    private final AnalysisOfResultsActivity target;

    UsefulCheckboxClickListener(AnalysisOfResultsActivity$$ViewBinder<?> binder, AnalysisOfResultsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.OnClick(v);
    }
}
