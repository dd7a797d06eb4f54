/*
 * Help center screen with a grid of FAQ categories and a list of common FAQs, both filled by an
 * injected HelpCenterPresenter. onCreate reads the stored userid, attaches adapters and item
 * listeners, then asks the presenter for both lists. Results arrive through onClassifiesLoaded and
 * onFaqsLoaded, which keep the lists and pass them to the adapters. Tapping a category opens
 * HelpCenterFaqClassifyInfoActivity with the chosen FaqClassifyBean under TAG. The back image,
 * search box and feedback entry are handled in OnClick.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.ChatActivity;
import com.pellatec.smallcredit.model.FaqBean;
import com.pellatec.smallcredit.model.FaqClassifyBean;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.helpcenter.adapter.GridViewAdapter;
import com.pellatec.smallcredit.ui.activities.helpcenter.adapter.ListViewAdapter;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.uikit.widgets.CustomGridView;
import com.pellatec.uikit.widgets.CustomListView;
import com.pellatec.uikit.widgets.TitleBar;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerHelpCenterComponent;
import unnamed.HelpCenterModule;

public class HelpCenterActivity extends BaseFragmentActivity implements HelpCenterView {
    /**
     * TAG is also the extra key for the chosen category, which HelpCenterFaqClassifyInfoActivity
     * reads back with the same constant.
     */
    public static final String TAG = "HelpCenterActivity";
    @BindView(R.id.helpecenter_titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.helpecenter_gridview)
    CustomGridView mGridView;//帮助中心分类列表

    @BindView(R.id.helpecenter_listview)
    CustomListView mListView;//常见问题列表

    @BindView(R.id.helpecenter_activity_scrollview)
    ScrollView mScrollView;

    private String userId;
    private GridViewAdapter classifyAdapter;
    private ListViewAdapter faqAdapter;

    @Inject
    HelpCenterPresenter presenter;

    List<FaqClassifyBean> classifies;
    List<FaqBean> faqs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpcenter_activity);

        // An empty string is used when no userid is stored, and it is passed to the presenter as
        // is.
        userId= PreferenceUtil.getString("userid","");
        initViews();
        // loadData calls the presenter, so injection through inject must have happened before
        // onCreate reaches this line.
        loadData();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Builds the help center component from the activity component plus a module holding this
        // view, then fills the @Inject presenter field.
        DaggerHelpCenterComponent.builder()
                .activityComponent(activityComponent)
                .helpCenterModule(new HelpCenterModule(this))
                .build()
                .inject(this);
    }

    /**
     * 初始化
     */
    private void initViews() {
        classifyAdapter = new GridViewAdapter(this);
        faqAdapter = new ListViewAdapter(this);

        mGridView.setAdapter(classifyAdapter);
        mListView.setAdapter(faqAdapter);

        // The grid uses this activity's onItemClick, while FAQ rows get their own
        // HelpCenterFaqItemClickListener.
        mGridView.setOnItemClickListener(this);
        mListView.setOnItemClickListener(new HelpCenterFaqItemClickListener(this));
    }

    /**
     * 加载数据
     */
    private void loadData() {
        presenter.loadClassifies(userId);
        presenter.loadFaqs(userId);
    }

    /**
     * 页面点击事件
     * @param view
     */
    @OnClick({R.id.left_image, R.id.helpecenter_sou, R.id.helpecenter_feedback})
    public void OnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.left_image://返回
                finish();
                break;
            case R.id.helpecenter_sou://搜索框
                startActivity(new Intent(this, HelpCenterSearchActivity.class));
                break;
            case R.id.helpecenter_feedback://意见反馈
                 // Opens a ChatActivity with kefu_feedback as both the userid and kefu_id extras,
                 // plus the feedback title.
                 intent = new Intent(this, ChatActivity.class);
                intent.putExtra("userid", "kefu_feedback");
                intent.putExtra("title", "意见反馈");
                intent.putExtra("kefu_id", "kefu_feedback");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClassifiesLoaded(ResultData<List<FaqClassifyBean>> faqClassifyBeanList) {
        // Both the wrapper and its data must be non-null; otherwise the previous classifies and
        // adapter items stay unchanged.
        if (faqClassifyBeanList != null) {
            if (faqClassifyBeanList.data != null) {
                classifies=faqClassifyBeanList.data;
                classifyAdapter.setItems(faqClassifyBeanList.data);
            }
        }
    }

    @Override
    public void onFaqsLoaded(ResultData<List<FaqBean>> helpcenterFaqBeanList) {
        // Unlike onClassifiesLoaded, only the wrapper is checked here, so a null data list is
        // stored in faqs and handed to the adapter.
        if (helpcenterFaqBeanList != null) {
            faqs=helpcenterFaqBeanList.data;
            faqAdapter.setItems(helpcenterFaqBeanList.data);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, HelpCenterFaqClassifyInfoActivity.class);
        Bundle bundle = new Bundle();
        // position indexes classifies, the same list given to the grid adapter, so this depends on
        // onClassifiesLoaded having run.
        bundle.putParcelable(TAG, classifies.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
