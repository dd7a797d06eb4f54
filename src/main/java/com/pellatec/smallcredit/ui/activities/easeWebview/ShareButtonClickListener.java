package com.pellatec.smallcredit.ui.activities.easeWebview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's onClick. */
class ShareButtonClickListener extends DebouncingOnClickListener {

    private final EaseWebViewActivity target;

    ShareButtonClickListener(EaseWebViewActivity$$ViewBinder<?> binder, EaseWebViewActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
