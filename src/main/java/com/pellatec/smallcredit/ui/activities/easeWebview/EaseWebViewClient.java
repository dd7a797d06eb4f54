package com.pellatec.smallcredit.ui.activities.easeWebview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands the page's inapp:// links to the screen's action and shows the title bar's progress while a
 * page loads.
 */
class EaseWebViewClient extends WebViewClient {

    private final EaseWebViewActivity activity;

    EaseWebViewClient(EaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return activity.action != null && activity.action.canHandle(url) && activity.action.handleUrl(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (activity.mTitleBar != null) {
            activity.mTitleBar.showProgress();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.mTitleBar != null) {
            activity.mTitleBar.hideProgress();
        }
    }
}
