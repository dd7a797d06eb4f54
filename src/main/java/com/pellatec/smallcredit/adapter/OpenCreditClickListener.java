/*
 * Each tap calls the holder's showDialog, and the listener holds no state beyond the holder.
 */
package com.pellatec.smallcredit.adapter;

import android.view.View;

/**
 * 开通我的小信用: asks for the work type of the basic-information form.
 */
class OpenCreditClickListener implements View.OnClickListener {

    private final CreditScoresRecyclerAdapter.HeaderViewHolder holder;

    OpenCreditClickListener(CreditScoresRecyclerAdapter.HeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.showDialog();
    }
}
