package com.pellatec.smallcredit.ui.activities.findpassword;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's onClick. */
class ShareClickListener extends DebouncingOnClickListener {

    private final FindPwdActivity target;

    ShareClickListener(FindPwdActivity$$ViewBinder<?> binder, FindPwdActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
