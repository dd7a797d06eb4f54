/*
 * Loads the tags for a user and sends the chosen ones, both asynchronously through ResultCallback.
 */
package com.pellatec.smallcredit.ui.activities.privatecustom;

import android.text.TextUtils;

import com.pellatec.smallcredit.model.User;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import java.util.Set;

import javax.inject.Inject;

/**
 * Loads the customisation tags and sends the user's choice.
 */
public class PrivateCustomPresenter {

    private final PrivateCustomView view;
    private final ApiService apiService;

    @Inject
    public PrivateCustomPresenter(PrivateCustomView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadTags(User user) {
        apiService.loadCustomTags(user.getUserid()).enqueue(new ResultCallback<>(view::onTagsLoaded));
    }

    public void customize(User user, final Set<String> tags) {
        // The set is joined with commas in its iteration order, so {a, b} becomes "a,b" and an
        // empty set sends an empty string; the lambda keeps tags so the view learns which choice
        // the answer is for.
        apiService.customize(user.getUserid(), user.getAccess_token(), TextUtils.join(",", tags)).enqueue(new ResultCallback<>(result -> view.onCustomizeResult(tags, result)));
    }
}
