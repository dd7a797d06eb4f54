package com.pellatec.smallcredit.adapter;

import android.view.View;

/**
 * 私人定制: opens the private customisation.
 */
class PrivateCustomClickListener implements View.OnClickListener {

    private final CreditScoresRecyclerAdapter.HeaderViewHolder holder;

    PrivateCustomClickListener(CreditScoresRecyclerAdapter.HeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The private customisation (PrivateCustomActivity, the discovery and customisation issue)
        // starts here once it builds:
        // holder.context.startActivity(new Intent(holder.context, PrivateCustomActivity.class));
    }
}
