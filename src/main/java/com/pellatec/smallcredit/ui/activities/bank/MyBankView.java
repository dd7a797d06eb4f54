/*
 * Callbacks for the bank-card screen. The same object is also the pull-to-refresh listener and the
 * list-item-click listener, so it handles refreshes, taps and answers.
 */
package com.pellatec.smallcredit.ui.activities.bank;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AdapterView;

import com.pellatec.smallcredit.model.UserBankInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

public interface MyBankView extends SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /** The user's bound cards; null when the server could not be reached. */
    void onBankCardsLoaded(ResultData<List<UserBankInfo>> result);

    /** The answer of an unbinding; null when the server could not be reached. */
    void onUnbindResult(ResultData result);
}
