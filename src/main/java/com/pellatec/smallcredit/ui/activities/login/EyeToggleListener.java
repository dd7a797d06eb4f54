/*
 * Forwards a click on the eye toggle to LoginActivity.onClick, the method every login listener
 * shares, once DebouncingOnClickListener has let the click through.
 */
package com.pellatec.smallcredit.ui.activities.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's onClick. */
class EyeToggleListener extends DebouncingOnClickListener {

    private final LoginActivity target;

    EyeToggleListener(LoginActivity$$ViewBinder<?> binder, LoginActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
