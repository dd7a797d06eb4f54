package com.pellatec.smallcredit.ui.activities.easeWebview;

import android.view.View;

/** The title bar's share icon: opens the share board for the page's share model. */
class ShareIconClickListener implements View.OnClickListener {

    private final EaseWebViewActivity activity;

    ShareIconClickListener(EaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.share(activity.shareModel);
    }
}
