/*
 * Shows the custom result screen: a looping pager of cards, a group of tags, and two buttons that
 * open a credit-check web page and a materials explanation screen. onCreate sets up the title bar
 * and the pager, then asks the injected presenter to load cards and private customs for the
 * current user. The presenter answers through onCardsLoaded and onCustomListLoaded. The list kept
 * by onCustomListLoaded is what goViewCheck later passes on, so the materials button works only
 * after a non-empty tag list has loaded. The presenter is detached in onDestroy.
 */
package com.pellatec.smallcredit.ui.activities.customresult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.PrivateCustom;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.fragments.customexplain.CustomExplainActivity;
import com.pellatec.smallcredit.ui.fragments.discovery.adapter.PagerAdapter;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.DensityUtil;
import com.pellatec.smallcredit.util.DrawableUtil;
import com.pellatec.smallcredit.widgets.CirclePageIndicator;
import com.pellatec.smallcredit.widgets.TagGroup;
import com.pellatec.smallcredit.widgets.view.loopingpager.LoopViewPager;
import com.pellatec.uikit.widgets.TitleBar;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.CustomResultModule;
import unnamed.DaggerCustomResultComponent;

/**
 * 定制结果操作
 */

public class CustomResultActivity extends BaseFragmentActivity implements CustomResultView {

    @BindView(R.id.custom_result_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tag_group)
    TagGroup mTagGroup;
    @BindView(R.id.content)
    LinearLayout mContent;

    CirclePageIndicator indicator;

    LoopViewPager viewPager;

    PagerAdapter pagerAdapter;

    /**
     * Stays null until a successful, non-empty list arrives; goViewCheck tests for that.
     */
    private List<PrivateCustom> customList;//备料

    @Inject
    CustomResultPresenter presenter;

    /**
     * 显示页指示器
     */
    private CirclePageIndicator pageIndicator;

    @Override
    public void inject(ActivityComponent activityComponent) {
        DaggerCustomResultComponent.builder().activityComponent(activityComponent).customResultModule(new CustomResultModule(this)).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Refreshes the online config that checkCredited later reads the credit-check URL from.
        OnlineConfigAgent.getInstance().updateOnlineConfig(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_result);
        mTitleBar.getRightIcon().setOnClickListener(new TitleBarBackListener(this));
        mTitleBar.getSubtitleView().setText("重新定制");
        mTitleBar.getSubtitleView().setVisibility(View.VISIBLE);
        mTitleBar.getSubtitleView().setTextColor(DrawableUtil.getColor(getResources(), R.color.uikit_normal_green));
        mTitleBar.getSubtitleView().setOnClickListener(new TitleBarResetListener(this));

        viewPager = (LoopViewPager) findViewById(R.id.view_pager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator_circle);

        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator_circle);
        // The adapter is only created here; it is attached to the pager once onCardsLoaded gets a
        // usable result.
        pagerAdapter = new PagerAdapter(this, getLayoutInflater(), this);
        viewPager.setPageMargin(DensityUtil.dpToPx(this, 15f));
        // Both requests use the same user id. Their results come back through onCardsLoaded and
        // onCustomListLoaded.
        presenter.loadCards(AppContextHolder.getUserId());
        presenter.loadPrivateCustoms(AppContextHolder.getUserId());
    }

    /**
     * 卡片
     */
    @Override
    public void onCardsLoaded(ResultData<List<CardInfo>> cards) {
        // A null result and a result that is not okay both end in the same failure toast.
        if (cards != null && cards.isOkay()) {
            int length = cards.data.size();
            // Keeps the last 10 cards by removing index 0 repeatedly, which changes cards.data in
            // place. For example, 13 cards run the loop 3 times, leaving the cards that were at
            // positions 3 to 12.
            if (length > 10) {
                // 最多保留10张卡片
                for (int i = 0; i < length - 10; i++) {
                    cards.data.remove(0);
                }
            }
            // The pager, the indicator and the offscreen limit are set up only when replaceCards
            // returns true. The indicator starts at page 0, and up to 3 pages on each side of the
            // current one stay built.
            boolean initialized = pagerAdapter.replaceCards(cards.data);
            if (initialized) {
                viewPager.setAdapter(pagerAdapter);

                pageIndicator.setViewPager(viewPager, 0);
                viewPager.setOffscreenPageLimit(3);
            }

        } else {
            Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 备料标签
     */
    @Override
    public void onCustomListLoaded(ResultData<List<PrivateCustom>> customs) {
        // An okay result with a null or empty list falls to the else branch. There it shows the
        // failure toast and leaves any earlier customList unchanged.
        if (customs != null && customs.isOkay() && customs.data != null && customs.data.size() > 0) {
            // A copy, so customList is always an ArrayList. That keeps the cast in goViewCheck
            // valid and leaves the list apart from customs.data.
            customList = new ArrayList<>(customs.data);//记录定制标签
            // Tag texts are the custom names, in list order.
            List<String> tags = new ArrayList<>();
            for (int i = 0; i < customs.data.size(); i++) {
                PrivateCustom custom = customs.data.get(i);
                tags.add(custom.getName());
            }
            mTagGroup.setTags(tags);
            // The tags are for display only: the group is not clickable and every tag is shown
            // selected. The cast assumes that every child of the group is a TagView.
            mTagGroup.setClickable(false);
            for (int i = 0; i < mTagGroup.getChildCount(); i++) {
                TagGroup.TagView tagView = (TagGroup.TagView) mTagGroup.getChildAt(i);
                tagView.setSelected(true);
            }
        } else {
            // A null result gets the network message; every other failure gets the retry message.
            if (customs == null) {
                Toast.makeText(this, "哎呀，网络开了会小差", Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(this, "定制结果获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * One handler serves both buttons and picks the action by view id.
     */
    @OnClick({R.id.how_to_prepare_materials, R.id.people_bank_credit_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.people_bank_credit_check:
                checkCredited();
                break;
            case R.id.how_to_prepare_materials:
                goViewCheck();
                break;
        }
    }

    /**
     * 跳转到备料说明界面
     */
    private void goViewCheck() {
        // Without a loaded tag list there is nothing to pass on, so a toast is shown instead of
        // opening the screen.
        if (customList != null) {
            Intent intentExplain = new Intent(CustomResultActivity.this, CustomExplainActivity.class);
            intentExplain.putParcelableArrayListExtra("private_custom_list_tag", (ArrayList<? extends Parcelable>) customList);
            startActivity(intentExplain);
            // 添加友盟事件
            UmengManager.getInstance().joinUmengEventStats(this, "yidu", "customize", "prepare_materials");
        } else {
            Toast.makeText(this, "糟糕，数据异常了，请重新操作", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转到查看人行去
     */
    private void checkCredited() {
        Intent intent = new Intent(CustomResultActivity.this, EaseWebViewActivity.class);
        // When the online config has no value for this key, or the value is empty, the built-in
        // default URL is used.
        String renHangUrl = OnlineConfigAgent.getInstance().getConfigParams(this, "custom_result_rhcx");
        intent.putExtra("url", TextUtils.isEmpty(renHangUrl) ? "http://pbc.credit.example/#!/rh/l" : renHangUrl);
        startActivity(intent);
        // 添加友盟事件
        UmengManager.getInstance().joinUmengEventStats(this, "yidu", "customize", "renhang");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after the base teardown runs.
        presenter.detach();
    }
}
