package com.pellatec.smallcredit.ui.activities.findpassword;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's onClick. */
class BackClickListener extends DebouncingOnClickListener {

    private final FindPwdActivity target;

    BackClickListener(FindPwdActivity$$ViewBinder<?> binder, FindPwdActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
