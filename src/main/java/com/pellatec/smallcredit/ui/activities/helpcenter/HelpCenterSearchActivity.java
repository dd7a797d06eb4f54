/*
 * Full-screen search over the help-center FAQ list. onCreate sets the window, then initViews reads
 * the stored user id and registers this activity as the text watcher and the item-click listener;
 * after that the injected presenter is asked for FAQs. The presenter hands them back through
 * onFaqsLoaded. Each edit re-filters them by title into SearchListViewAdapter, and tapping a row
 * opens EaseWebViewActivity with that entry's link.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.FaqBean;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.helpcenter.adapter.SearchListViewAdapter;
import com.pellatec.smallcredit.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerHelpCenterSearchComponent;
import unnamed.HelpCenterSearchModule;

/**
 * 搜索
 */
public class HelpCenterSearchActivity extends BaseFragmentActivity implements HelpCenterSearchView {

    @BindView(R.id.helep_center_search_cancel)
    TextView cancel;

    @BindView(R.id.helep_center_search_edittext)
    TextView searchText;

    @BindView(R.id.help_center_search_listview)
    ListView mListView;

    @Inject
    HelpCenterSearchPresenter presenter;

    private String userId;

    /**
     * Null until onFaqsLoaded gets a non-null result; while it is null, every search yields no
     * rows.
     */
    List<FaqBean> faqs;

    private SearchListViewAdapter adapter;

    /**
     * Positions in this list match the adapter's rows, because each filter pass hands the whole
     * list to adapter.setItems; onItemClick depends on that.
     */
    List<FaqBean> searchResults = new ArrayList<>();


    @Override
    public void inject(ActivityComponent activityComponent) {
        // Builds a component from the activity component plus a module wrapping this view, then
        // fills the @Inject fields such as presenter.
        DaggerHelpCenterSearchComponent.builder().activityComponent(activityComponent)
                .helpCenterSearchModule(new HelpCenterSearchModule(this))
                .build()
                .inject(this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android rejects window feature requests once content is added, so requestWindowFeature
        // must stay before setContentView.
        super.onCreate(savedInstanceState);
        //设置全屏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //找到当前的页面
        setContentView(R.layout.helpcenter_search_activity);
        //进行绑定
        initViews();
        // Must follow initViews, which reads userId; swapped, the request would go out with
        // a null id.
        loadFaqs();
    }

    private void loadFaqs() {
        presenter.requestFaqs(userId);
    }

    private void initViews() {
        // Falls back to an empty string when no user id is stored.
        userId =  PreferenceUtil.getString("userid", "");
        searchText.addTextChangedListener(this);
        adapter = new SearchListViewAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }


    @OnClick(R.id.helep_center_search_cancel)
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.helep_center_search_cancel:
                finish();
                break;
        }
    }

    /**
     * A null result keeps any earlier list. The current query is not re-run, so matches appear
     * only after the next edit.
     */
    @Override
    public void onFaqsLoaded(ResultData<List<FaqBean>> resultData) {
        if (resultData != null){
            faqs = resultData.data;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Filters by case-sensitive substring on the trimmed query: typing ' loan ' searches for
     * 'loan', so 'How to repay a loan' matches but 'Loan limit' does not.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Cleared first so that a blank query or unloaded faqs leaves an empty list, which
        // setItems then shows as no rows.
        searchResults.clear();
        if (!TextUtils.isEmpty(editable.toString().trim()) && faqs != null){
            for (FaqBean faq : faqs){
                if (faq.getTitle().contains(editable.toString().trim())){
                    searchResults.add(faq);
                }
            }
        }
        adapter.setItems(searchResults);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(this, EaseWebViewActivity.class);
        intent.putExtra("url",searchResults.get(i).getLink());
        startActivity (intent);
    }
}
