package com.pellatec.smallcredit.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The header's button, handed to the holder's onClick.
 */
class GuaranteeClickListener extends DebouncingOnClickListener {

    private final CreditScoresRecyclerAdapter.HeaderViewHolder target;

    GuaranteeClickListener(CreditScoresRecyclerAdapter$HeaderViewHolder$$ViewBinder<?> binder,
            CreditScoresRecyclerAdapter.HeaderViewHolder target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
