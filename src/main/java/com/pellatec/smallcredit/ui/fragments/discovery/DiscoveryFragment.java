/*
 * Drives a discovery screen: a ListView of classified card sections with a looping banner pager in
 * its header, refreshed by swipe. initData asks the injected presenter for the classifies and a
 * banner. Each classify result then triggers a card load for its section, and the presenter
 * answers through the DiscoveryView callbacks, which stop the spinner and push data into the list
 * or pager adapter. inject must supply the presenter, and initViews must create the adapters,
 * before any callback arrives.
 */
package com.pellatec.smallcredit.ui.fragments.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.ChatActivity;
import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.DiscoveryClassifyDto;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.ui.fragments.BaseFragment;
import com.pellatec.smallcredit.ui.fragments.discovery.adapter.DiscoveryListViewAdapter;
import com.pellatec.smallcredit.ui.fragments.discovery.adapter.PagerAdapter;
import com.pellatec.smallcredit.util.DensityUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.widgets.CirclePageIndicator;
import com.pellatec.smallcredit.widgets.view.loopingpager.LoopViewPager;
import com.pellatec.uikit.widgets.TitleBar;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerDiscoveryComponent;
import unnamed.DiscoveryModule;

public class DiscoveryFragment extends BaseFragment implements DiscoveryView {

    @Inject
    DiscoveryPresenter presenter;

    @BindView(R.id.porcelain_list_view)
    ListView mListView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_credit_scores_titlebar)
    TitleBar mTitleBar;

    private LoopViewPager viewPager;
    private CirclePageIndicator indicator;
    private LayoutInflater inflater;
    private String userId;

    private View headerView;

    private DiscoveryListViewAdapter listAdapter;
    private PagerAdapter pagerAdapter;

    public static DiscoveryFragment newInstance() {
        return new DiscoveryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // userId is reread from preferences each time the view is created, and every presenter
        // request reuses it, including those made on refresh.
        userId = PreferenceUtil.getString("userid", "");
        return inflater.inflate(R.layout.fragment_discovery, container, false);
    }

    @Override
    public void inject(ActivityComponent component) {
        // Builds a Dagger component from the activity component and a DiscoveryModule bound to
        // this fragment, then fills the presenter field, which stays null until this runs.
        DaggerDiscoveryComponent.builder()
                .activityComponent(component)
                .discoveryModule(new DiscoveryModule(this))
                .build().inject(this);
    }

    @Override
    public void initData() {
        mTitleBar.setTitle(getResources().getString(R.string.financial));
        // The two loads report back separately. Each result callback clears the refresh indicator,
        // so the spinner stops at the first reply, not the last.
        presenter.loadClassifies(userId);
        presenter.loadBanner(userId, "", "CARD_USE_CARD", "PAGE_LOCATION_FOUND", "", "", "1");
    }

    @Override
    public void initViews() {

        // The fragment is its own refresh listener, and its onRefresh simply reruns initData.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color);

        mTitleBar.setClickable(true);

        // The header is inflated against the ListView for layout params but not attached. It is
        // added as a header before setAdapter, the order ListView requires on older platform
        // versions.
        headerView = inflater.inflate(R.layout.header_discovery, mListView, false);
        mListView.addHeaderView(headerView);
        listAdapter = new DiscoveryListViewAdapter(getContext(), inflater, getActivity());
        mListView.setAdapter(listAdapter);

        viewPager = (LoopViewPager) headerView.findViewById(R.id.view_pager);
        indicator = (CirclePageIndicator) headerView.findViewById(R.id.indicator_circle);

        viewPager.setOnTouchListener(new PagerTouchListener(this));

        // The pager adapter starts empty here and is attached to viewPager only after a banner
        // result is accepted.
        pagerAdapter = new PagerAdapter(getContext(), inflater, getActivity());

        // 设置ViewPager左右间隙
        viewPager.setPageMargin(DensityUtil.dip2px(getContext(), 15));
    }

    @OnClick(R.id.right_image)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.right_image:
                //发起聊天
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("userid", "kefu_zhuanqu");
                intent.putExtra("title", "客服中心");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClassifyResult(ResultData<List<DiscoveryClassifyDto>> classifies) {
        // If the bound SwipeRefreshLayout is null, the whole result is ignored, failure toast
        // included. The other callbacks below only skip the spinner reset.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (classifies != null && classifies.isOkay() && classifies.data != null) {
                List<DiscoveryClassifyDto> list = classifies.data;
                // Each classify is matched by its icon value. One value fills section slot 0 and
                // requests loan cards, the other fills slot 1 and requests credit cards, each with
                // its own card_id. Any other icon is skipped, so two matching entries trigger two
                // separate card requests.
                for (int i = 0; i < list.size(); i++) {
                    String icon = classifies.data.get(i).icon;
                    if ("jiedai".equals(icon)) {
                        // 借贷的处理
                        listAdapter.setClassify(0, classifies.data.get(i));
                        presenter.loadLoanCards(userId, "CARD_USE_CARD", "PAGE_LOCATION_FOUND", classifies.data.get(i).card_id);
                    } else if ("xinyongka".equals(icon)) {
                        // 信用卡的处理
                        listAdapter.setClassify(1, classifies.data.get(i));
                        presenter.loadCreditCards(userId, "CARD_USE_CARD", "PAGE_LOCATION_FOUND", classifies.data.get(i).card_id);
                    }
                }
            } else {
                Toast.makeText(getContext(), R.string.get_failed_please_check, Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onBannerResult(ResultData<List<CardInfo>> cards) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (cards != null && cards.isOkay() && cards.data != null) {
            // Only when replaceCards returns true is the adapter reattached and the indicator
            // rebound to page 0. A false result leaves the pager and indicator as they were.
            if (pagerAdapter.replaceCards(cards.data)) {
                viewPager.setAdapter(pagerAdapter);
                indicator.setViewPager(viewPager, 0);
                // Keeps three pages on each side of the current one alive, so nearby banners are
                // not re-inflated while swiping.
                viewPager.setOffscreenPageLimit(3);
                viewPager.setBoundaryCaching(true);
            }
        } else {
            Toast.makeText(getContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onLoanCardsResult(ResultData<List<CardInfo>> loanCards) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (loanCards != null && loanCards.data != null && loanCards.isOkay()) {
            // Loan cards reach the list adapter with a fixed section label, while
            // onOtherCardsResult below passes an empty label. A failed response or null data
            // leaves the list unchanged and shows no toast.
            listAdapter.updateCards(loanCards.data, "借贷");
        }

    }

    @Override
    public void onOtherCardsResult(ResultData<List<CardInfo>> otherCards) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (otherCards != null && otherCards.data != null && otherCards.isOkay()) {
            listAdapter.updateCards(otherCards.data, "");
        }

    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for new-message, offline-message, delivery-ack and read-ack events. The
        // matching unregister happens in onDestroy.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    @Override
    public void onEvent(EMNotifierEvent emNotifierEvent) {

    }
}
