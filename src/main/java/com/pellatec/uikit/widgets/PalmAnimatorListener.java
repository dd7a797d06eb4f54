/*
 * The title bar's progressBar field is read directly, so that field must stay reachable from this
 * package. The alpha is reset only after the bar is GONE, so the reset is never seen on screen.
 */
package com.pellatec.uikit.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the title bar's progress fade-out: the faded bar is hidden and made opaque again for the
 * next showProgress().
 */
class PalmAnimatorListener extends AnimatorListenerAdapter {

    private final TitleBar titleBar;

    PalmAnimatorListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        titleBar.progressBar.setVisibility(View.GONE);
        titleBar.progressBar.setAlpha(1f);
    }
}
