package com.pellatec.smallcredit.ui.activities.gestureLock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's resetGestureLockView. */
class ResetGesturePswClickListener extends DebouncingOnClickListener {

    private final GestureLockActivity target;

    ResetGesturePswClickListener(GestureLockActivity$$ViewBinder<?> binder, GestureLockActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.resetGestureLockView();
    }
}
