/*
 * Closing reports RESULT_OK only when the tag extra is "message".
 */
package com.pellatec.smallcredit.activity;

import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;

/**
 * The older screens' web page (extras url, title, tag): the current web view, answering RESULT_OK
 * when opened from the messages (tag "message") so they reload.
 */
public class WebViewActivity extends EaseWebViewActivity {

	@Override
	public void finish() {
		if ("message".equals(getIntent().getStringExtra("tag"))) {
			// This must be set before super.finish, since a result set afterwards doesn't reach
			// the caller.
			setResult(RESULT_OK);
		}
		super.finish();
	}
}
