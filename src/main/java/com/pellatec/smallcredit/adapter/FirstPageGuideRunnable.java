/*
 * Builds the guides when run and stores them on the holder, so the holder keeps references to the
 * guides it shows.
 */
package com.pellatec.smallcredit.adapter;

import com.pellatec.smallcredit.model.CreditScoreDescription;
import com.pellatec.smallcredit.widgets.GuideView;
import com.pellatec.smallcredit.widgets.ScoreListGuideView;

/**
 * The first page's guide: points at the agencies' score cards, then, while the user has no grade
 * yet, at the entry that opens it.
 */
class FirstPageGuideRunnable implements Runnable {

    private final CreditScoresRecyclerAdapter.HeaderViewHolder holder;
    private final CreditScoreDescription description;

    FirstPageGuideRunnable(CreditScoresRecyclerAdapter.HeaderViewHolder holder, CreditScoreDescription description) {
        this.holder = holder;
        this.description = description;
    }

    @Override
    public void run() {
        holder.scoreListGuideView = new ScoreListGuideView(holder.activity, holder.innerRecycler);
        // With no description, a second guide on openCreditText is chained after the score-list
        // guide; with a description, only the score-list guide shows.
        if (description == null) {
            holder.guideView = new GuideView(holder.activity, holder.openCreditText,
                    holder.context.getString(com.pellatec.smallcredit.R.string.guide_open_small_credit));
            holder.scoreListGuideView.setNext(holder.guideView);
        }
        // show is called on the first guide only, and the chained one follows through setNext.
        holder.scoreListGuideView.show();
    }
}
