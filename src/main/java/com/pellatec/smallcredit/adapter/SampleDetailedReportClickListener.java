/*
 * Handles a tap on the header's sample detailed-report entry by asking the holder to show its
 * dialog; what the dialog contains is decided by the holder.
 */
package com.pellatec.smallcredit.adapter;

import android.view.View;

/**
 * The sample grade: the user has none yet, so this asks for the work type of the basic-information form.
 */
class SampleDetailedReportClickListener implements View.OnClickListener {

    private final CreditScoresRecyclerAdapter.HeaderViewHolder holder;

    SampleDetailedReportClickListener(CreditScoresRecyclerAdapter.HeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.showDialog();
    }
}
