/*
 * Forwards a click on the back view to PersonalStatusInfoChooseActivity.OnClick after
 * DebouncingOnClickListener has filtered rapid repeat clicks, passing the view on unchanged so
 * OnClick can tell which one was tapped.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Binder listener: hands the click to the screen's OnClick. */
class BackClickListener extends DebouncingOnClickListener {

    private final PersonalStatusInfoChooseActivity target;

    BackClickListener(PersonalStatusInfoChooseActivity$$ViewBinder<?> binder, PersonalStatusInfoChooseActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.OnClick(v);
    }
}
