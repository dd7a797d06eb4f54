/*
 * Forwards a tap on a row's card image to that row's onClick, passing the tapped view along
 * unchanged.
 */
package com.pellatec.smallcredit.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The card image, handed to the row's onClick.
 */
class CardImageClickListener extends DebouncingOnClickListener {

    private final CreditScoresRecyclerAdapter.ItemViewHolder target;

    CardImageClickListener(CreditScoresRecyclerAdapter$ItemViewHolder$$ViewBinder<?> binder,
            CreditScoresRecyclerAdapter.ItemViewHolder target) {
        this.target = target;
    }

    /**
     * The Butter Knife base class calls this only for taps it doesn't drop as repeats.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
