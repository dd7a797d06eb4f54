/*
 * A global layout listener of the scores fragment that builds its popupWindow from popupView
 * lazily, on the first layout pass where the fragment still has a view.
 */
package com.pellatec.smallcredit.ui.fragments.credit;

import android.graphics.Color;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * Makes the bulb popup once the page is laid out, as wide as the page.
 */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final CreditScoresFragment fragment;

    LayoutListener(CreditScoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes repeat, so the null check creates the popup only once. The width is read
        // after layout because before it getWidth() returns 0.
        if (fragment.popupWindow == null && fragment.getView() != null) {
            fragment.popupWindow = new PopupWindow(fragment.popupView, fragment.getView().getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            fragment.popupWindow.setOutsideTouchable(true);
            // A background drawable is set so that, together with outside touchability, a touch
            // outside the popup closes it.
            fragment.popupWindow.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }
}
