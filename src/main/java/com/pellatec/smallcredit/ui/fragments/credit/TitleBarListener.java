/*
 * Shows the fragment's popupWindow anchored below mTitleBar. popupWindow is filled in by
 * LayoutListener, so this relies on a layout having happened first.
 */
package com.pellatec.smallcredit.ui.fragments.credit;

import android.view.View;

/**
 * The title bar's bulb: shows the popup card under the title bar.
 */
class TitleBarListener implements View.OnClickListener {

    private final CreditScoresFragment fragment;

    TitleBarListener(CreditScoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.popupWindow.showAsDropDown(fragment.mTitleBar);
    }
}
