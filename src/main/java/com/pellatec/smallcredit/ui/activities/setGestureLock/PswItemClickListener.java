/*
 * Connects the gesture password item to SetGestureLockActivity.alertOrCreateGestureLock. As a
 * DebouncingOnClickListener, it drops repeated taps until the first one has been handled.
 */
package com.pellatec.smallcredit.ui.activities.setGestureLock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's alertOrCreateGestureLock. */
class PswItemClickListener extends DebouncingOnClickListener {

    private final SetGestureLockActivity target;

    PswItemClickListener(SetGestureLockActivity$$ViewBinder<?> binder, SetGestureLockActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.alertOrCreateGestureLock();
    }
}
