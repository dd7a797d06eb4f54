/*
 * Opens the tapped common question in EaseWebViewActivity, passing its link as the "url" extra.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;

/** A tap on a common question of the help centre home opens its page in the web view. */
class HelpCenterFaqItemClickListener implements AdapterView.OnItemClickListener {

    private final HelpCenterActivity activity;

    HelpCenterFaqItemClickListener(HelpCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, EaseWebViewActivity.class);
        // position indexes activity.faqs directly, so that list must match the adapter's rows one
        // for one and in the same order.
        intent.putExtra("url", activity.faqs.get(position).getLink());
        activity.startActivity(intent);
    }
}
