/*
 * Shows a horizontal strip of credit score cards above a two-tab pager that explains the selected
 * card's score. onCreate reads the card list and start index from the intent extras and marks that
 * card selected. It then asks the presenter for every mechanism's analysis, and for card info that
 * sharing needs. Results are cached in analysisMap by mechanism. The first result matching
 * selectedMechanism creates the tabs and CreditScorePagerAdapter; after that, showAnalysis
 * rebuilds the tabs from the cache and hands a Bundle to both pages. The right title image shares
 * the loaded card picture through Umeng, and each share callback logs an event and shows a toast.
 */
package com.pellatec.smallcredit.ui.activities.creditScoreAnalysis;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.adapter.CreditScoreCardAdapter;
import com.pellatec.smallcredit.adapter.CreditScorePagerAdapter;
import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.CreditScoreAnalysis;
import com.pellatec.smallcredit.model.CreditScoreInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.util.DisplayUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.uikit.widgets.TitleBar;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.BundleConsumer;
import unnamed.CreditScoreAnalysisModule;
import unnamed.CreditConfig;
import unnamed.LoadingDialog;
import unnamed.DaggerCreditScoreAnalysisComponent;

public class CreditScoreAnalysisActivity extends BaseFragmentActivity implements ICreditScoreAnalysisView
{
    public static String TAG = "CreditScoreAnalysisActivity";

    @BindView(R.id.credit_score_analysis_titlebar)
    TitleBar                   mTitleBar;
    @BindView(R.id.credit_score_analysis_activity_taglayout)
    TabLayout                  mTabLayout;
    @BindView(R.id.credit_score_analysis_activity_viewpager)
    ViewPager                  mViewPager;
    @BindView(R.id.recycler_view)
    RecyclerView               mRecyclerView;

    /**
     * Set by inject() through the Dagger component, and onCreate calls it inside its request loop,
     * so injection has to have run before that point.
     */
    @Inject
    CreditScoreAnalysisPresenter presenter;

    private String userId;
    private LoadingDialog loadingDialog;
    /**
     * Cards supplied by the starting intent; the same list is given to the card adapter, so
     * setIsSelected on one entry marks the starting card there too.
     */
    private ArrayList<CreditScoreInfo> creditScoreInfoList;
    /**
     * First card from the card query; stays null until onCardInfoLoaded gets a successful answer,
     * and shareCard refuses to share while it is null.
     */
    private CardInfo cardInfo;
    private LinearLayoutManager layoutManager;
    private CreditScoreCardAdapter cardAdapter;
    /**
     * Cache from mechanism to analysis; onCreate seeds a null entry for each card, so a null value
     * means no successful result has arrived for that mechanism.
     */
    private Map<String, CreditScoreAnalysis> analysisMap;
    /**
     * Mechanism whose analysis the pager should show; every loaded result is compared with it to
     * decide whether to build or refresh the pages.
     */
    private String selectedMechanism;
    /**
     * Last valid card index passed to onItemClick.
     */
    private int selectedPosition = 0;

    /**
     * Null until the first analysis for the selected mechanism arrives; its null state decides
     * between building the pager and updating its pages.
     */
    private CreditScorePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.credit_score_analysis_activity);

        userId = PreferenceUtil.getString("userid", "");
        mTitleBar.getSubtitleView().setVisibility(View.GONE);

        loadingDialog = new LoadingDialog(this);
        analysisMap = new HashMap<>();

        Bundle mBundle = getIntent().getExtras();
        // The starting intent must carry a "CreditScoreInfoList" extra; the loop below walks it
        // directly.
        creditScoreInfoList = mBundle.getParcelableArrayList("CreditScoreInfoList");

        // Dismissed in onAnalysisLoaded on every result: with three cards, three requests go out,
        // and the first answer to return hides the dialog, whatever its mechanism.
        loadingDialog.show();

        for (CreditScoreInfo info : creditScoreInfoList)
        {
            // Seeding null values puts every mechanism in the map before any result comes back.
            analysisMap.put(info.getMechanism(), null);
            presenter.loadAnalysis(PreferenceUtil.getString("userid",""), info);
        }

        // getInt returns 0 when "select_index" is absent, so the first card is selected by
        // default.
        int index = mBundle.getInt("select_index");
        creditScoreInfoList.get(index).setIsSelected(true);
        selectedMechanism = creditScoreInfoList.get(index).getMechanism();

        // The activity is the tab listener, so choosing a tab moves the pager to the page with the
        // same index.
        mTabLayout.setOnTabSelectedListener(this);
        UmengManager.getInstance().joinUmengEventStats(this, "credits", "show_detail", creditScoreInfoList.get(index).getMechanism());

        cardAdapter = new CreditScoreCardAdapter(this, TAG);
        cardAdapter.setItemClickListener(this);
        cardAdapter.setItemSelectListener(this);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(cardAdapter);
        mRecyclerView.addOnScrollListener(new ItemScrollListener(this));

        cardAdapter.setData(creditScoreInfoList);
        // The answer arrives in onCardInfoLoaded and is used only when sharing.
        presenter.loadCardInfo(userId, "", "CARD_USE_NORMAL", CreditConfig.CardQuery.categoryCode, "", CreditConfig.CardQuery.sortField);
    }

    @Override
    public void inject(ActivityComponent component)
    {
        DaggerCreditScoreAnalysisComponent.builder()
                        .activityComponent(component)
                        .creditScoreAnalysisModule(new CreditScoreAnalysisModule(this))
                        .build()
                        .inject(this);
    }

    @OnClick({
                     R.id.left_image, R.id.right_image
             })
    void onClick(View view)
    {
        // The left image closes the screen; the right image logs a share click and opens the share
        // board for the loaded card.
        switch (view.getId())
        {
            case R.id.left_image:
                finish();
                break;
            case R.id.right_image:
                UmengManager.getInstance()
                            .joinUmengEventStats(this, "share", "credit", "click");
                shareCard(cardInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // Tab and page positions match one to one, because the pager is created with the tab
        // count.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {

    }

    @Override
    public void showAnalysis(CreditScoreInfo creditScoreInfo)
    {
        // When the mechanism's analysis is not cached yet, the tabs and pages are left as they
        // are, but selectedMechanism still changes, so onAnalysisLoaded shows the result when it
        // arrives.
        String mechanism = creditScoreInfo.getMechanism();
        CreditScoreAnalysis analysis = analysisMap.get(mechanism);
        // The tapped card is the selected one, so its analysis shows when it arrives later.
        selectedMechanism = mechanism;

        if (null != analysis)
        {
            // Tabs are rebuilt each time because the first tab's title carries the score name of
            // the chosen mechanism.
            mTabLayout.removeAllTabs();
            mTabLayout.addTab(mTabLayout.newTab().setText(analysis.getScore_name() + "解读"));
            mTabLayout.addTab(mTabLayout.newTab().setText("征信机构"));

            // Both pages get the same Bundle: the analysis under CreditScoreAnalysis.TAG and the
            // card under "CreditScoreInfo".
            Bundle bundle = new Bundle();
            bundle.putParcelable(CreditScoreAnalysis.TAG, analysis);
            bundle.putParcelable("CreditScoreInfo", creditScoreInfo);

            // Pages are updated only once onAnalysisLoaded has created the pager.
            if(pagerAdapter != null)
            {
                cardFragment = pagerAdapter.cardFragment;
                cardFragment.applyBundle(bundle);
                analysisFragment = pagerAdapter.analysisFragment;
                analysisFragment.applyBundle(bundle);
            }
        }
    }

    @Override
    public void onInfoListChanged(ArrayList<CreditScoreInfo> list, int errorCode)
    {

    }

    @Override
    public void onCardInfoLoaded(ResultData<List<CardInfo>> data)
    {
        // Keeps only the first card of a successful answer; a null or failed answer leaves the
        // previous value in place.
        if (null != data && data.isOkay())
            cardInfo = data.data.get(0);
    }

    /**
     * Page references copied from the pager adapter in showAnalysis before each Bundle is applied.
     */
    BundleConsumer cardFragment;
    BundleConsumer analysisFragment;

    public void shareCard(final CardInfo cardInfo)
    {
        // When no card info has loaded, logs a "fail_others" share event and shows a toast instead
        // of opening the share board.
        if (null == cardInfo)
        {
            UmengManager.getInstance()
                        .joinUmengEventStats(this, "share", "credit", "fail_others");
            Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
            return;
        }

        // Offers four platforms, all sharing the card picture; this activity receives the result
        // callbacks, and ShareBoardCallback receives the platform click together with the card.
        UmengManager.getInstance()
                    .prepareShare(this)
                    .addSharePlatform(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                    .setUmengImage(new UMImage(this, cardInfo.getPicture()))
                    .addShareContent(new ShareContent(), new ShareContent())
                    .addUmengShareListenerList(this)
                    .setShareboardclickCallback(new ShareBoardCallback(this, cardInfo))
                    .executeShareAction();
    }

    UMImage shareImage;

    @Override
    public void onResult(SHARE_MEDIA share_media)
    {
        // Success events record the platform name, so each platform is counted separately.
        UmengManager.getInstance()
                    .joinUmengEventStats(this, "share", "credit", "success_" + share_media);
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable)
    {
        UmengManager.getInstance()
                    .joinUmengEventStats(this, "share", "credit", "fail_sent");
        Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media)
    {
        UmengManager.getInstance()
                    .joinUmengEventStats(this, "share", "credit", "cancel");
        Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(View view, int position)
    {
        // Out-of-range positions are ignored, so the child lookup below only runs for adapter
        // positions that exist.
        if (position >= 0 && position < cardAdapter.getItemCount())
        {
            selectedPosition = position;
            mRecyclerView.stopScroll();
            int firstPositon = layoutManager.findFirstVisibleItemPosition();
            // RecyclerView children are only the laid-out views, so the adapter position is turned
            // into a child index: position 5 with first visible 3 reads child 2.
            int left = mRecyclerView.getChildAt(position - firstPositon).getLeft();
            int right = mRecyclerView.getChildAt(position - firstPositon).getRight();
            // Element 0 is compared with the card's right edge, so it serves as the screen width.
            int[] screenSize = DisplayUtil.getScreenSize(this);

            // Scroll the clicked card into view when it is cut off at either screen edge
            if (left <= 0)
            {
                mRecyclerView.smoothScrollToPosition(position);
            }
            else if (right > screenSize[0])
            {
                mRecyclerView.smoothScrollToPosition(position);
            }
        }
    }

    @Override
    public void onAnalysisLoaded(ResultData<List<CreditScoreAnalysis>> resultData, CreditScoreInfo creditScoreInfo)
    {
        // Three outcomes: a null result shows a request-failure toast, an ok result is cached and
        // possibly displayed, and anything else shows the server's errmsg.
        if (null == resultData)
        {
            ToastUtil.show(this, "请求数据失败");
        }
        else if (resultData.isOkay())
        {
            // Only the first element is used, and its own mechanism is the cache key rather than
            // creditScoreInfo's.
            CreditScoreAnalysis analysis = resultData.data.get(0);
            analysisMap.put(resultData.data.get(0).getMechanism(), resultData.data.get(0));

            // Only the selected mechanism's result builds the tabs and pager, or, once the pager
            // exists, is handed to its pages. Results for other mechanisms are just cached in
            // analysisMap.
            if(resultData.data.get(0).getMechanism().equals(selectedMechanism) && pagerAdapter != null)
            {
                showAnalysis(creditScoreInfo);
            }
            else if(resultData.data.get(0).getMechanism().equals(selectedMechanism) && mTabLayout != null)
            {
                // First arrival for the selected mechanism, with no pager yet: two tabs are built,
                // then a pager with one page per tab.
                mTabLayout.removeAllTabs();
                mTabLayout.addTab(mTabLayout.newTab().setText(analysisMap.get(selectedMechanism).getScore_name() + "解读"));
                mTabLayout.addTab(mTabLayout.newTab().setText("征信机构"));
                mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

                FragmentManager fragmentManager = getSupportFragmentManager();
                pagerAdapter = new CreditScorePagerAdapter(fragmentManager, this, mTabLayout.getTabCount(), analysis, creditScoreInfo);
                mViewPager.setAdapter(pagerAdapter);
                // Page swipes update the selected tab; the other direction is handled by
                // onTabSelected.
                mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
            }
        }
        else
        {
            ToastUtil.show(this, resultData.errmsg);
        }

        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy()
    {
        ToastUtil.cancel();
        cardAdapter.clearCache("");
        // Any exception thrown by the base class teardown is caught and ignored.
        try
        {
            super.onDestroy();
        }
        catch (Exception e)
        {

        }
    }
}
