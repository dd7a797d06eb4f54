package com.pellatec.smallcredit.ui.activities.customresult;

import android.content.Intent;
import android.view.View;

import com.pellatec.smallcredit.ui.activities.privatecustom.PrivateCustomActivity;

/**
 * 重新定制: back to the customisation, in place of the result.
 */
class TitleBarResetListener implements View.OnClickListener {

    private final CustomResultActivity activity;

    TitleBarResetListener(CustomResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivateCustomActivity.class));
        activity.finish();
    }
}
