/*
 * Forwards a click on the search view to HelpCenterActivity.OnClick, shared with the back and
 * feedback listeners, once DebouncingOnClickListener has let the click through.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's OnClick. */
class HelpCenterSearchClickListener extends DebouncingOnClickListener {

    private final HelpCenterActivity target;

    HelpCenterSearchClickListener(HelpCenterActivity$$ViewBinder<?> binder, HelpCenterActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.OnClick(v);
    }
}
