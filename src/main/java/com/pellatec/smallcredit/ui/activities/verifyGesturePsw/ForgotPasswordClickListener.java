/*
 * Connects the forgot-password link on the verify screen to
 * VerifyGesturePswActivity.forgotGesturePsw. Debouncing drops taps that come before the first one
 * is handled.
 */
package com.pellatec.smallcredit.ui.activities.verifyGesturePsw;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's forgotGesturePsw. */
class ForgotPasswordClickListener extends DebouncingOnClickListener {

    private final VerifyGesturePswActivity target;

    ForgotPasswordClickListener(VerifyGesturePswActivity$$ViewBinder<?> binder, VerifyGesturePswActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.forgotGesturePsw();
    }
}
