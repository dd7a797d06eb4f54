/*
 * Contract that the activity implements. It combines tab selection, card click and card select
 * events, and Umeng share results with two callbacks. One delivers the card info query result; the
 * other delivers one mechanism's score analysis together with the card it was requested for.
 */
package com.pellatec.smallcredit.ui.activities.creditScoreAnalysis;

import android.support.design.widget.TabLayout;

import com.pellatec.smallcredit.adapter.CreditScoreCardAdapter;
import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.CreditScoreAnalysis;
import com.pellatec.smallcredit.model.CreditScoreInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.umeng.socialize.UMShareListener;

import java.util.List;

public interface ICreditScoreAnalysisView extends TabLayout.OnTabSelectedListener, CreditScoreCardAdapter.ItemClickListener, CreditScoreCardAdapter.ItemSelectListener, UMShareListener
{
    void onCardInfoLoaded(ResultData<List<CardInfo>> result);

    void onAnalysisLoaded(ResultData<List<CreditScoreAnalysis>> result, CreditScoreInfo creditScoreInfo);
}
