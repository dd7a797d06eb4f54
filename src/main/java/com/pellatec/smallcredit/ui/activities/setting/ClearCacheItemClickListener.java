/*
 * Lets the clear-cache row reach SettingActivity.onClick with the clicked view, since every
 * settings row shares that one method. Debouncing drops taps made before the first is handled.
 */
package com.pellatec.smallcredit.ui.activities.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's onClick. */
class ClearCacheItemClickListener extends DebouncingOnClickListener {

    private final SettingActivity target;

    ClearCacheItemClickListener(SettingActivity$$ViewBinder<?> binder, SettingActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
