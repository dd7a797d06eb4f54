package com.pellatec.smallcredit.ui.activities.discoverymodule;

import android.support.v4.widget.SwipeRefreshLayout;

import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

/**
 * One discovery class's screen, as its presenter hands it the answers (null when the server could
 * not be reached).
 */
public interface DiscoveryView extends SwipeRefreshLayout.OnRefreshListener {

    void onCardsLoaded(ResultData<List<CardInfo>> cards);

    void onCategoryCardsLoaded(ResultData<List<CardInfo>> cards);
}
