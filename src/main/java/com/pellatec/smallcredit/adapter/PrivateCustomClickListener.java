/*
 * Opens the private customisation screen when the header's entry is tapped, using the header
 * holder's context both to build the Intent and to start the activity.
 */
package com.pellatec.smallcredit.adapter;

import android.content.Intent;
import android.view.View;

import com.pellatec.smallcredit.ui.activities.privatecustom.PrivateCustomActivity;

/**
 * 私人定制: opens the private customisation.
 */
class PrivateCustomClickListener implements View.OnClickListener {

    /**
     * Kept only to reach the holder's context at click time, so the header must still be attached
     * to a live context when the tap arrives.
     */
    private final CreditScoresRecyclerAdapter.HeaderViewHolder holder;

    PrivateCustomClickListener(CreditScoresRecyclerAdapter.HeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.context.startActivity(new Intent(holder.context, PrivateCustomActivity.class));
    }
}
