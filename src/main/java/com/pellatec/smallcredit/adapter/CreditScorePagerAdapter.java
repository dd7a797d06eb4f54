/*
 * Builds both pages up front in the constructor and returns them from getItem by position. The two
 * fragments get the same Bundle as arguments, holding the analysis under CreditScoreAnalysis.TAG
 * and the score info under "CreditScoreInfo". The public BundleConsumer fields give outside code
 * direct access to both pages.
 */
package com.pellatec.smallcredit.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pellatec.smallcredit.fragment.ScoreAnalysisFragment;
import com.pellatec.smallcredit.fragment.ScoreCompanyFragment;
import com.pellatec.smallcredit.model.CreditScoreAnalysis;
import com.pellatec.smallcredit.model.CreditScoreInfo;

import unnamed.BundleConsumer;

/**
 * The two pages of the credit score analysis: the agency's analysis of the score, then the agency
 * itself. Both start from the analysis and score they are built with; a later selection hands its
 * own through applyBundle.
 */
public class CreditScorePagerAdapter extends FragmentPagerAdapter {

    public BundleConsumer analysisFragment;
    public BundleConsumer cardFragment;
    private final int tabCount;

    public CreditScorePagerAdapter(FragmentManager fragmentManager, Context context, int tabCount,
                                   CreditScoreAnalysis analysis, CreditScoreInfo creditScoreInfo) {
        super(fragmentManager);
        this.tabCount = tabCount;
        Bundle args = new Bundle();
        args.putParcelable(CreditScoreAnalysis.TAG, analysis);
        args.putParcelable("CreditScoreInfo", creditScoreInfo);
        ScoreAnalysisFragment scoreAnalysisFragment = new ScoreAnalysisFragment();
        scoreAnalysisFragment.setArguments(args);
        analysisFragment = scoreAnalysisFragment;
        ScoreCompanyFragment scoreCompanyFragment = new ScoreCompanyFragment();
        scoreCompanyFragment.setArguments(args);
        cardFragment = scoreCompanyFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the analysis page and any other position is the company page. The cast
        // works because both fields hold the fragments created above, and it would throw if other
        // code put a non-fragment in them.
        return (Fragment) (position == 0 ? analysisFragment : cardFragment);
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
