/*
 * The undebounced counterpart of the binder listeners. A title bar click reaches the same OnClick
 * with the tapped View, so OnClick sees it alongside the others.
 */
package com.pellatec.smallcredit.ui.activities.analysisofresults;

import android.view.View;

/** The title bar's subtitle: hands the click to the screen's OnClick. */
class TitleBarClickListener implements View.OnClickListener {

    private final AnalysisOfResultsActivity activity;

    TitleBarClickListener(AnalysisOfResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.OnClick(v);
    }
}
