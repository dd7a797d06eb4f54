package com.pellatec.smallcredit.ui.activities.customresult;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's onClick. */
class CreditCheckClickListener extends DebouncingOnClickListener {

    private final CustomResultActivity target;

    CreditCheckClickListener(CustomResultActivity$$ViewBinder<?> binder, CustomResultActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
