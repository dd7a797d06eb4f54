package com.pellatec.smallcredit.ui.activities.easeWebview;

/**
 * A page's data request: its answer, a script or address, is loaded into the page.
 */
class DataRequestCallback implements Runnable {

    private final EaseWebViewActivity activity;
    private final String data;

    DataRequestCallback(EaseWebViewActivity activity, String data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        activity.loadUrl(data);
    }
}
