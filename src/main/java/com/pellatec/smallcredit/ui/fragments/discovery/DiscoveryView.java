/*
 * DiscoveryPresenter's delivery points for the discovery tab, one per request. The tab also acts
 * as its swipe-to-refresh listener and as an EMEventListener. The banner, loan and other card
 * answers share the type ResultData<List<CardInfo>>.
 */
package com.pellatec.smallcredit.ui.fragments.discovery;

import android.support.v4.widget.SwipeRefreshLayout;

import com.easemob.EMEventListener;
import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.DiscoveryClassifyDto;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

/**
 * The discovery tab, as its presenter hands it the answers (null when the server could not be
 * reached).
 */
public interface DiscoveryView extends SwipeRefreshLayout.OnRefreshListener, EMEventListener {

    void onClassifyResult(ResultData<List<DiscoveryClassifyDto>> classifies);

    void onBannerResult(ResultData<List<CardInfo>> cards);

    void onLoanCardsResult(ResultData<List<CardInfo>> loanCards);

    void onOtherCardsResult(ResultData<List<CardInfo>> otherCards);
}
