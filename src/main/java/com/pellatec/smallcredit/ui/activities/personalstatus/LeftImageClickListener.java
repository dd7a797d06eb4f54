/*
 * Sends a click on the left image to PersonalStatusActivity.toAnalysisOfResults, the same method
 * TitleBarClickListener calls, so both views lead to the same place.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's toAnalysisOfResults. */
class LeftImageClickListener extends DebouncingOnClickListener {

    private final PersonalStatusActivity target;

    LeftImageClickListener(PersonalStatusActivity$$ViewBinder<?> binder, PersonalStatusActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.toAnalysisOfResults(v);
    }
}
