/*
 * Click listener made by the binder for the account-safety screen. Its debouncing base drops rapid
 * repeats, and each accepted tap reaches toSetGestureLock.
 */
package com.pellatec.smallcredit.ui.activities.accountSafe;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's toSetGestureLock. */
class GestureClickListener extends DebouncingOnClickListener {

    private final AccountSafeActivity target;

    GestureClickListener(AccountSafeActivity$$ViewBinder<?> binder, AccountSafeActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.toSetGestureLock();
    }
}
