/*
 * Routes a click on the FAQ class screen's back view to that screen's OnClick;
 * DebouncingOnClickListener filters rapid repeat clicks before doClick runs, and doClick passes
 * the view on unchanged.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's OnClick. */
class FaqClassifyBackClickListener extends DebouncingOnClickListener {

    private final HelpCenterFaqClassifyInfoActivity target;

    FaqClassifyBackClickListener(HelpCenterFaqClassifyInfoActivity$$ViewBinder<?> binder, HelpCenterFaqClassifyInfoActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.OnClick(v);
    }
}
