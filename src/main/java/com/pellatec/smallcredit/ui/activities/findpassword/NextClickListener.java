package com.pellatec.smallcredit.ui.activities.findpassword;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's onClick. */
class NextClickListener extends DebouncingOnClickListener {

    private final FindPwdActivity target;

    NextClickListener(FindPwdActivity$$ViewBinder<?> binder, FindPwdActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
