/*
 * Builds the tabbed main screen from a ViewPager fed by MainViewPagerAdapter and linked both ways
 * with a TabLayout whose titles come from R.array.main_tabs. It registers with EventBusHelper in
 * onCreate and unregisters in onDestroy, and onNewIntent handles later starts of the same
 * instance.
 */
package com.pellatec.smallcredit.ui.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.adapter.MainViewPagerAdapter;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;

import unnamed.ActivityComponent;
import unnamed.EventBusHelper;

/**
 * The main screen, where login, registration, binding, authorisation and analysis lead: the
 * scores, discovery and personal pages under their tabs. One instance (singleTask): a screen that
 * leads here again brings it back; coming from the analysis of results, with the new grade
 * (extra "AnalysisOfResultsActivity"), the scores page shows and loads again.
 */
public class MainActivity extends BaseFragmentActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);
        EventBusHelper.register(this);
        viewPager = (ViewPager) findViewById(R.id.main_view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.main_tab_layout);
        // TAB_COUNT - 1 off-screen pages keeps every page alive; with the three pages the limit is
        // 2, so the scores fragment stays in place for onNewIntent to find.
        viewPager.setOffscreenPageLimit(MainViewPagerAdapter.TAB_COUNT - 1);
        viewPager.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager()));
        // Tabs are added in array order and matched to pages by index, so the array must list
        // titles in the adapter's page order.
        for (String title : getResources().getStringArray(R.array.main_tabs)) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Two listeners keep the pair in step: a swipe selects the tab, and a tab tap moves the
        // pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // From here on getIntent returns this intent rather than the one that first created the
        // activity.
        setIntent(intent);
        if (intent.getParcelableExtra("AnalysisOfResultsActivity") != null) {
            viewPager.setCurrentItem(0);
            // This matches the tag FragmentPagerAdapter gives the fragment at position 0; if no
            // fragment has that tag the result is null.
            Fragment scores = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_view_pager + ":0");
            // The refresh runs only when the fragment implements OnRefreshListener and has a view;
            // null fails instanceof, so a missing page is left alone.
            if (scores instanceof SwipeRefreshLayout.OnRefreshListener && scores.getView() != null) {
                ((SwipeRefreshLayout.OnRefreshListener) scores).onRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void inject(ActivityComponent component) {
    }
}
