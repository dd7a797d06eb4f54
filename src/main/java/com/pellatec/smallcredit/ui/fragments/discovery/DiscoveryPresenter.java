/*
 * Runs four independent queued requests for the discovery tab, each reporting to its own
 * DiscoveryView method through ResultCallback. The banner, loan and credit-card loads all use
 * ApiService.queryCards, and the banner passes every filter plus isTop.
 */
package com.pellatec.smallcredit.ui.fragments.discovery;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import javax.inject.Inject;

/**
 * Loads the discovery tab: the classes, the banner cards and the cards of the loan and credit-card
 * classes.
 */
public class DiscoveryPresenter {

    private final DiscoveryView view;
    private final ApiService apiService;

    @Inject
    public DiscoveryPresenter(DiscoveryView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadClassifies(String userId) {
        apiService.loadDiscoveryClassifies(userId).enqueue(new ResultCallback<>(view::onClassifyResult));
    }

    public void loadBanner(String userId, String cateId, String cardUse, String pageLocation, String tag, String sortField, String isTop) {
        apiService.queryCards(userId, cateId, cardUse, pageLocation, tag, sortField, isTop).enqueue(new ResultCallback<>(view::onBannerResult));
    }

    /**
     * The loan and credit-card loads build the same query with an empty tag and sort. Only the
     * cateId the caller supplies and the callback that receives the answer differ.
     */
    public void loadLoanCards(String userId, String cardUse, String pageLocation, String cateId) {
        apiService.queryCards(userId, cateId, cardUse, pageLocation, "", "").enqueue(new ResultCallback<>(view::onLoanCardsResult));
    }

    public void loadCreditCards(String userId, String cardUse, String pageLocation, String cateId) {
        apiService.queryCards(userId, cateId, cardUse, pageLocation, "", "").enqueue(new ResultCallback<>(view::onOtherCardsResult));
    }
}
