/*
 * Forwards a debounced click on the scores tab's app prompt, with the clicked view, to
 * CreditScoresFragment.onClick, the fragment's shared click handler.
 */
package com.pellatec.smallcredit.ui.fragments.credit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app prompt's click, handed to the fragment's onClick.
 */
class AppPromptClickListener extends DebouncingOnClickListener {

    private final CreditScoresFragment target;

    AppPromptClickListener(CreditScoresFragment$$ViewBinder<?> binder, CreditScoresFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
