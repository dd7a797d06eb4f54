/*
 * Sends a click on the title bar to PersonalStatusActivity.toAnalysisOfResults, the same target
 * LeftImageClickListener uses, once DebouncingOnClickListener has let the click through.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's toAnalysisOfResults. */
class TitleBarClickListener extends DebouncingOnClickListener {

    private final PersonalStatusActivity target;

    TitleBarClickListener(PersonalStatusActivity$$ViewBinder<?> binder, PersonalStatusActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.toAnalysisOfResults(v);
    }
}
