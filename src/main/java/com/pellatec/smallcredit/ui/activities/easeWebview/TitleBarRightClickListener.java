package com.pellatec.smallcredit.ui.activities.easeWebview;

import android.view.View;

/** The title bar's right icon: closes the web view. */
class TitleBarRightClickListener implements View.OnClickListener {

    private final EaseWebViewActivity activity;

    TitleBarRightClickListener(EaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
