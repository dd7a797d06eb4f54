package com.pellatec.smallcredit.ui.activities.discoverymodule;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import javax.inject.Inject;

/**
 * Loads one discovery class: its cards and its head cards.
 */
public class DiscoveryPresenter {

    private final DiscoveryView view;
    private final ApiService apiService;

    @Inject
    public DiscoveryPresenter(DiscoveryView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadCards(String userId, String cardUse, String pageLocation, String cateId) {
        apiService.queryCards(userId, cateId, cardUse, pageLocation, "", "").enqueue(new ResultCallback<>(view::onCardsLoaded));
    }

    public void loadCategoryCards(String userId, String cateId) {
        apiService.loadCategoryCards(userId, cateId).enqueue(new ResultCallback<>(view::onCategoryCardsLoaded));
    }
}
