/*
 * Debounced listener for the real bind control. Rapid second taps are dropped, and each accepted
 * tap passes its View to the screen's shared onClick.
 */
package com.pellatec.smallcredit.ui.activities.bind_bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's onClick. */
class RealBindClickListener extends DebouncingOnClickListener {

    private final BindBankActivity target;

    RealBindClickListener(BindBankActivity$$ViewBinder<?> binder, BindBankActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
