/*
 * Shows the cards of one discovery category in a pull-to-refresh list. onCreate reads the category
 * from the intent extras and the user id from preferences, sets up the list and the loading
 * dialog, then calls loadData. loadData sets the title and asks the presenter for two sets of
 * cards for the category. The answers arrive in onCardsLoaded and onCategoryCardsLoaded, which
 * both feed the same adapter. A pull to refresh runs loadData again.
 */
package com.pellatec.smallcredit.ui.activities.discoverymodule;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.DiscoveryClassifyDto;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.discoverymodule.adapter.DiscoveryModuleRecyclerAdapter;
import com.pellatec.smallcredit.ui.fragments.discovery.adapter.DiscoveryListViewAdapter;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.widgets.view.RecyclerDividerDecoration;
import com.pellatec.uikit.widgets.TitleBar;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerDiscoverySceneComponent;
import unnamed.DiscoverySceneModule;
import unnamed.LoadingDialog;

public class DiscoverySceneActivity extends BaseFragmentActivity implements DiscoveryView {

    /**
     * 场景发现model活动
     */
    @BindView(R.id.fragment_credit_scores_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.root_swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Empty when no user id is stored in preferences.
     */
    private String userId;
    @Inject
    DiscoveryPresenter discoveryPresenter;
    private DiscoveryClassifyDto category;
    private String categoryName;
    private DiscoveryModuleRecyclerAdapter adapter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_module);
        loadingDialog = new LoadingDialog(this);
        Bundle bundle = getIntent().getExtras();
        userId = PreferenceUtil.getString("userid", "");
        // The extras and the category stored under the adapter's TAG key must both be present;
        // otherwise a NullPointerException is thrown here or on the next line.
        category = bundle.getParcelable(DiscoveryListViewAdapter.TAG);
        categoryName = category.name;
        setupViews();
        loadData();

    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        DaggerDiscoverySceneComponent.builder().activityComponent(activityComponent).discoverySceneModule(new DiscoverySceneModule(this)).build().inject(this);
    }

    /**
     * 设置标题并请求卡片数据
     */
    private void loadData() {
        mTitleBar.setTitle(categoryName);
        // Both requests use the category's card_id. The two replies fill the list body and its
        // header.
        discoveryPresenter.loadCards(userId, "CARD_USE_CARD", "PAGE_LOCATION_FOUND", category.card_id);
        discoveryPresenter.loadCategoryCards(userId, category.card_id);
    }

    /**
     * Must run before loadData so that the adapter exists when the presenter's results arrive.
     */
    private void setupViews() {

        // Shown only here, on first open. Only onCardsLoaded dismisses it, or onDestroy when the
        // screen closes first.
        loadingDialog.show();
        // 下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Both callbacks write into this single adapter.
        adapter = new DiscoveryModuleRecyclerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The divider color and height come from resources and apply between vertical items.
        RecyclerDividerDecoration itemDecoration = new RecyclerDividerDecoration(this,
                LinearLayoutManager.VERTICAL,
                R.color.uikit_item_devide_color,
                R.dimen.uikit_item_divider_height);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.left_image)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.left_image:
                finish();
                break;

        }
    }

    /**
     * 活动model
     */
    @Override
    public void onCardsLoaded(ResultData<List<CardInfo>> cards) {
        // Either callback stops a running pull refresh, whichever arrives first.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A null result leaves the list as it was. Any non-null result, okay or not, is passed to
        // the adapter.
        if (cards != null) {
            adapter.updateItems(cards);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onCategoryCardsLoaded(ResultData<List<CardInfo>> cards) {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (cards != null) {
            // Header items also receive the category name and the category itself.
            adapter.updateHeadItems(cards, categoryName, category);
        }
    }


    @Override
    public void onRefresh() {
        // Reruns both requests; their callbacks end the refresh spinner.
        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so late callbacks skip their null-checked view work; a dialog still showing is
        // closed first.
        mSwipeRefreshLayout = null;
        loadingDialog.dismiss();
        loadingDialog = null;
    }
}
