/*
 * A plain listener without debouncing that holds the screen. Every tap calls exitActivity, so
 * repeated taps reach it repeatedly.
 */
package com.pellatec.smallcredit.ui.activities.accountSafe;

import android.view.View;

/** The title bar's button: leaves the screen as back does. */
class TitleBarClickListener implements View.OnClickListener {

    private final AccountSafeActivity activity;

    TitleBarClickListener(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitActivity();
    }
}
