package com.pellatec.smallcredit.ui.activities.customresult;

import android.view.View;

/**
 * The title bar's right icon: leaves the result.
 */
class TitleBarBackListener implements View.OnClickListener {

    private final CustomResultActivity activity;

    TitleBarBackListener(CustomResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
