/*
 * The scores tab's side of CreditScoresPresenter, with one callback per request plus the
 * swipe-to-refresh and click listeners the tab implements. Most callbacks take the full
 * ResultData, while onScoreListLoaded receives a plain list and onFlagReceived a string that is
 * null when no flag was obtained.
 */
package com.pellatec.smallcredit.ui.fragments.credit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.pellatec.smallcredit.model.AppNotice;
import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.CreditAgencyAuthorizeDto;
import com.pellatec.smallcredit.model.CreditScoreDescription;
import com.pellatec.smallcredit.model.CreditScoreInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

/**
 * The home page's scores tab, as its presenter hands it the answers.
 */
public interface CreditScoresView extends SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    boolean onScoreListLoaded(List<CreditScoreInfo> list);

    void onCardsLoaded(ResultData<List<CardInfo>> data);

    void onAuthorizeLoaded(ResultData<List<CreditAgencyAuthorizeDto>> data);

    void onScoreDescriptionLoaded(ResultData<CreditScoreDescription> data);

    void onPopupCardLoaded(ResultData<List<CardInfo>> data);

    void onAppNoticeLoaded(ResultData<AppNotice> data);

    void onFlagReceived(String flag);
}
