/*
 * Sends card-list and unbind requests. It takes the token, and for unbinding also the user id,
 * from AppContextHolder rather than from the caller.
 */
package com.pellatec.smallcredit.ui.activities.bank;

import com.pellatec.smallcredit.model.UserBankInfo;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;
import com.pellatec.smallcredit.util.AppContextHolder;

import javax.inject.Inject;

/**
 * Lists the user's bound bank cards and unbinds one.
 */
public class MyBankPresenter {

    private final MyBankView view;
    private final ApiService apiService;

    @Inject
    public MyBankPresenter(MyBankView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void getBankCards(String userId) {
        // Only userId comes from the caller. The token is read at call time, so a changed token is
        // picked up on the next request.
        apiService.loadBankCards(userId, AppContextHolder.getToken()).enqueue(new ResultCallback<>(view::onBankCardsLoaded));
    }

    public void unbindBankCard(UserBankInfo card) {
        apiService.unbindCard(AppContextHolder.getUserId(), AppContextHolder.getToken(), card.getCardId())
                .enqueue(new ResultCallback<>(view::onUnbindResult));
    }
}
