/*
 * Shows a layout with a WebView bound to mWebView. It builds its Dagger component so that a
 * SmallLoanApplyModule gets this activity as its view.
 */
package com.pellatec.smallcredit.ui.activities.smallLoan;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;

import unnamed.ActivityComponent;
import unnamed.DaggerSmallLoanApplyComponent;
import unnamed.SmallLoanApplyModule;

public class SmallLoanActivity extends BaseFragmentActivity implements SmallLoanView {

    @BindView(R.id.webview_activity)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_loan);
    }

    @Override
    public void inject(ActivityComponent appComponent) {
        // Chains the shared ActivityComponent with a module made around this activity, then
        // injects into this instance.
        DaggerSmallLoanApplyComponent.builder().activityComponent(appComponent).smallLoanApplyModule(new SmallLoanApplyModule(this)).build().inject(this);
    }
}
