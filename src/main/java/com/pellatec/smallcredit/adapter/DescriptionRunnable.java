/*
 * Posted work that shows the holder's private guide only when a description was passed in; with a
 * null description, running it does nothing.
 */
package com.pellatec.smallcredit.adapter;

import com.pellatec.smallcredit.model.CreditScoreDescription;

/**
 * With a grade, 私人定制 takes the place of the entry that opens it: its guide shows once.
 */
class DescriptionRunnable implements Runnable {

    private final CreditScoresRecyclerAdapter.HeaderViewHolder holder;
    private final CreditScoreDescription description;

    DescriptionRunnable(CreditScoresRecyclerAdapter.HeaderViewHolder holder, CreditScoreDescription description) {
        this.holder = holder;
        this.description = description;
    }

    @Override
    public void run() {
        // Only the null check uses description; its contents don't matter here.
        if (description != null) {
            holder.showPrivateGuide();
        }
    }
}
