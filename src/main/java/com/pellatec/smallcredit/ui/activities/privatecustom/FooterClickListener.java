/*
 * Reads the current user from AppContextHolder and the checked tags from the adapter at tap time,
 * then hands both to the screen's presenter.
 */
package com.pellatec.smallcredit.ui.activities.privatecustom;

import android.view.View;

import com.pellatec.smallcredit.util.AppContextHolder;

/**
 * The footer: customises with the tags the user checked.
 */
class FooterClickListener implements View.OnClickListener {

    private final PrivateCustomActivity activity;

    FooterClickListener(PrivateCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.customize(AppContextHolder.getUser(), activity.adapter.getSelectedTags());
    }
}
