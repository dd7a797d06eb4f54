package com.pellatec.smallcredit.ui.activities.customresult;

import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import javax.inject.Inject;

/**
 * Loads the cards that suit the user's customisation and its tags; after detach() the answers are
 * dropped.
 */
public class CustomResultPresenter {

    private CustomResultView view;
    private final ApiService apiService;

    @Inject
    public CustomResultPresenter(CustomResultView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadCards(String userId) {
        apiService.loadCustomCards(userId).enqueue(new ResultCallback<>(result -> {
            if (view != null) {
                view.onCardsLoaded(result);
            }
        }));
    }

    public void loadPrivateCustoms(String userId) {
        apiService.loadPrivateCustoms(userId).enqueue(new ResultCallback<>(result -> {
            if (view != null) {
                view.onCustomListLoaded(result);
            }
        }));
    }

    public void detach() {
        view = null;
    }
}
