/*
 * Forwards a click on the next button to AuthIDCardActivity.onClick, shared with the back and root
 * view listeners, so onClick must tell the views apart.
 */
package com.pellatec.smallcredit.ui.activities.id_card_auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's onClick. */
class NextButtonClickListener extends DebouncingOnClickListener {

    private final AuthIDCardActivity target;

    NextButtonClickListener(AuthIDCardActivity$$ViewBinder<?> binder, AuthIDCardActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
