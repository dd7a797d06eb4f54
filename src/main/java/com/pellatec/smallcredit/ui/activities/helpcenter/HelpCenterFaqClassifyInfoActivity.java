/*
 * Lists the FAQs of one help center category and opens a tapped FAQ's link in EaseWebViewActivity.
 * onCreate sets up the list adapter. loadData then reads the category passed in the intent, shows
 * its name as the title and asks the injected FaqClassifyInfoPresenter for that category's FAQs
 * using the stored userid. onFaqsLoaded keeps the result in faqs for onItemClick and hands it to
 * the adapter.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.FaqBean;
import com.pellatec.smallcredit.model.FaqClassifyBean;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.helpcenter.adapter.ListViewAdapter;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.uikit.widgets.TitleBar;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerFaqClassifyInfoComponent;
import unnamed.FaqClassifyInfoModule;

public class HelpCenterFaqClassifyInfoActivity extends BaseFragmentActivity implements FaqClassifyInfoView {
    @BindView(R.id.helpecenter_faqclassify_titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.help_center_faqclassify_activity_listview)
    ListView mListView;


    @Inject
    FaqClassifyInfoPresenter presenter;

    private ListViewAdapter adapter;
    List<FaqBean> faqs;
    private String userId;

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Fills the @Inject presenter field, which loadData needs when onCreate calls it.
        DaggerFaqClassifyInfoComponent.builder()
                .activityComponent(activityComponent)
                .faqClassifyInfoModule(new FaqClassifyInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_center_faqclassifyinfo_activity);

        initViews();
        loadData();
    }

    /**
     * 初始化
     */
    private void initViews() {
        adapter = new ListViewAdapter(this);

        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(this);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The intent must carry a FaqClassifyBean under HelpCenterActivity.TAG, as
        // HelpCenterActivity.onItemClick puts it. getName and getCateId are called on it directly.
        FaqClassifyBean classify = getIntent().getParcelableExtra(HelpCenterActivity.TAG);
        mTitleBar.setTitleText(classify.getName());
        userId = PreferenceUtil.getString("userid", "");
        presenter.loadFaqs(userId, classify.getCateId());
    }

    @OnClick(R.id.left_image)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaqsLoaded(ResultData<List<FaqBean>> faqlist) {
        // Only a null wrapper is ignored; a null data list is still stored and given to the
        // adapter.
        if (faqlist != null) {
            faqs=faqlist.data;
            adapter.setItems(faqlist.data);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到webview
        Intent intent = new Intent(this, EaseWebViewActivity.class);
        // position indexes faqs, the list given to the adapter, and that FAQ's link becomes the
        // url extra.
        intent.putExtra("url", faqs.get(position).getLink());
        startActivity(intent);
    }

}
