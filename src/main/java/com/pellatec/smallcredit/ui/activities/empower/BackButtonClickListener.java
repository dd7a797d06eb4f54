package com.pellatec.smallcredit.ui.activities.empower;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's onClick. */
class BackButtonClickListener extends DebouncingOnClickListener {

    private final ProtocolAuthActivity target;

    BackButtonClickListener(ProtocolAuthActivity$$ViewBinder<?> binder, ProtocolAuthActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
