package com.pellatec.smallcredit.ui.activities.empower;

import android.content.Intent;
import android.view.View;

import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;

import unnamed.LinkSpan;

/**
 * A protocol's link: a tap opens the protocol's page in the web view.
 */
class ProtocolLinkSpan extends LinkSpan {

    private final ProtocolAuthActivity activity;

    ProtocolLinkSpan(ProtocolAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, EaseWebViewActivity.class);
        intent.putExtra("url", data.getUrl());
        activity.startActivity(intent);
    }
}
