/*
 * Only inflates the web page layout, and its empty `inject` requests nothing from the activity
 * component.
 */
package com.pellatec.smallcredit.ui.activities.webview;

import android.os.Bundle;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;

import unnamed.ActivityComponent;

public class WebPageActivity extends BaseFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_page);
	}

	@Override
	public void inject(ActivityComponent component) {

	}
}
