/*
 * Ends CustomExplainActivity when the title bar's right icon is clicked, with no result set and
 * nothing saved.
 */
package com.pellatec.smallcredit.ui.fragments.customexplain;

import android.view.View;

/**
 * The title bar's right icon: closes the explanation.
 */
class FinishClickListener implements View.OnClickListener {

    private final CustomExplainActivity activity;

    FinishClickListener(CustomExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
