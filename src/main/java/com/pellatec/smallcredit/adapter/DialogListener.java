/*
 * Turns the index of the picked dialog item into a work_type extra and starts
 * PersonalStatusActivity from the holder's context.
 */
package com.pellatec.smallcredit.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellatec.smallcredit.ui.activities.personalstatus.PersonalStatusActivity;

/**
 * The chosen work type opens the basic-information form for it.
 */
class DialogListener implements DialogInterface.OnClickListener {

    /** The work types of the dialog's items, in their order. */
    private static final String[] WORK_TYPES = {"officeWorkers", "freeJob", "privateBusinessman"};

    private final CreditScoresRecyclerAdapter.HeaderViewHolder holder;

    DialogListener(CreditScoresRecyclerAdapter.HeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(holder.context, PersonalStatusActivity.class);
        // which must lie in 0..2, and the dialog must list its items in this array's order.
        // Picking item 1 sends "freeJob", and an index of 3 or more throws.
        intent.putExtra("work_type", WORK_TYPES[which]);
        holder.context.startActivity(intent);
    }
}
