/*
 * Shows a user's credit analysis. onCreate inflates the layout, prepares the list adapter, reads
 * the stored user id and asks the injected presenter for the credit score and the detail list. The
 * presenter answers through showCreditScore, which keeps the score and fills the report text and
 * grade icon, and through showDetails, which feeds the adapter. Either feedback checkbox sends the
 * kept score to MainActivity, reports the vote and closes the screen. presenter is set by inject
 * and must be in place before loadData runs.
 */
package com.pellatec.smallcredit.ui.activities.analysisofresults;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.AnalysisResultDetailsBean;
import com.pellatec.smallcredit.model.CreditScoreDescription;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.analysisofresults.adapter.AnalysisResultDetailsAdapter;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.util.DecimalFormatUtils;
import com.pellatec.smallcredit.util.DrawableUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.uikit.widgets.CustomListView;
import com.pellatec.uikit.widgets.TitleBar;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.AnalysisOfResultsModule;
import unnamed.DaggerAnalysisOfResultsComponent;

//分析结果页面
public class AnalysisOfResultsActivity extends BaseFragmentActivity implements
        AnalysisOfResultsView {
    /**
     * TAG is also the intent extra key under which the credit score is handed to MainActivity.
     */
    public static final String TAG = "AnalysisOfResultsActivity";

    @Inject
    AnalysisOfResultsPresenter presenter;

    @BindView(R.id.activity_analysis_of_results_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.activity_analysis_of_result_listview)
    CustomListView mlistView;
    @BindView(R.id.useless_checkbox)
    CheckBox useless;
    @BindView(R.id.userful_checkbox)
    CheckBox useful;
    @BindView(R.id.credit_level)
    ImageView icon;
    @BindView(R.id.sample_tag)
    TextView tag;
    @BindView(R.id.easy_read_report)
    TextView easyreadReport;

    /**
     * Stays null until a successful showCreditScore, so a vote before then puts a null extra into
     * the intent.
     */
    private CreditScoreDescription creditScore;
    /**
     * Empty when no "userid" preference is stored, and that empty value is still passed to both
     * presenter loads.
     */
    private String userId;
    private AnalysisResultDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_of_results);
        // initViews must run before loadData: it reads userId and creates the adapter, and
        // showDetails returns early while the adapter is null.
        initViews();
        loadData();
    }
    @Override
    public void inject(ActivityComponent activityComponent) {
        DaggerAnalysisOfResultsComponent.builder().analysisOfResultsModule(new AnalysisOfResultsModule(this))
                .activityComponent(activityComponent).build().inject(this);
    }

    /**
     * One handler serves three views. Each vote branch first unchecks the other checkbox, so only
     * one vote shows as selected before the screen closes.
     */
    @OnClick({R.id.userful_checkbox, R.id.useless_checkbox, R.id.left_image})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.userful_checkbox:
                useless.setChecked(false);
                ToastUtil.show(AnalysisOfResultsActivity.this, "感谢您的反馈,我们会再接再厉");
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra(TAG, creditScore);
                startActivity(intent);
                // The two vote branches differ only in which checkbox they clear, their toast text
                // and this last argument, "useful" here and "useless" below.
                UmengManager.getInstance().joinUmengEventStats(
                        AnalysisOfResultsActivity.this, "yidu", "vote",
                        "useful");
                // finish comes last, so the toast, the MainActivity launch and the analytics event
                // are all issued before this activity closes.
                finish();
                break;
            case R.id.useless_checkbox:
                useful.setChecked(false);
                ToastUtil.show(AnalysisOfResultsActivity.this, "感谢您的支持");
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.putExtra(TAG, creditScore);
                startActivity(intent2);
                UmengManager.getInstance().joinUmengEventStats(
                        AnalysisOfResultsActivity.this, "yidu", "vote",
                        "useless");
                finish();
                break;

            case R.id.left_image:
                finish();
                break;
        }
    }

    private void initViews() {
        // tag is hidden here and again after a successful score load, and nothing in this class
        // makes it visible.
        tag.setVisibility(View.GONE);
        userId = PreferenceUtil.getString("userid", "");
        adapter = new AnalysisResultDetailsAdapter(this);
        mlistView.setAdapter(adapter);
        mTitleBar.getSubtitleView()
                .setOnClickListener(new TitleBarClickListener(this));
    }

    //用userId加载信用分和分析详情
    private void loadData() {
        presenter.loadCreditScore(userId);
        presenter.loadResultDetails(userId);
    }

    @Override
    public void showCreditScore(ResultData<CreditScoreDescription> data) {
        // A null result, or one that isOkay rejects, only shows the failure toast; the stored
        // score and all views keep their previous state.
        if (data != null && data.isOkay()) {
            creditScore = data.data;
            // If the views have been unbound and their fields nulled, the score is still stored,
            // but no view is touched.
            if (easyreadReport != null) {
                // Both probabilities are fractions scaled to percentages with the "0.0" pattern,
                // so 0.123 becomes 12.3 and is shown as "12.3%"; the debts get the 元 unit
                // appended. The filled resource string is passed through Html.fromHtml before
                // display.
                easyreadReport.setText(Html.fromHtml(getResources().getString(
                        R.string.test_one_one, creditScore.getGrade(),
                        DecimalFormatUtils.format(
                                creditScore._getFinanceLoanProbability() * 100,
                                "0.0")
                                + "%",
                        DecimalFormatUtils.format(
                                creditScore._getP2pLoanProbability() * 100,
                                "0.0")
                                + "%", creditScore._getMonthlyDebt() + "元",
                        creditScore._getTotalDebt() + "元")));
                tag.setVisibility(View.GONE);
                // Grades A to E each choose a matching icon. Putting the literal first keeps a
                // null grade from throwing, and any other grade leaves the icon as it was.
                if ("A".equals(creditScore.getGrade())) {
                    icon.setImageDrawable(DrawableUtil.getDrawable(
                            getResources(), R.drawable.small_level_a));
                } else if ("B".equals(creditScore.getGrade())) {
                    icon.setImageDrawable(DrawableUtil.getDrawable(
                            getResources(), R.drawable.small_level_b));
                } else if ("C".equals(creditScore.getGrade())) {
                    icon.setImageDrawable(DrawableUtil.getDrawable(
                            getResources(), R.drawable.small_level_c));
                } else if ("D".equals(creditScore.getGrade())) {
                    icon.setImageDrawable(DrawableUtil
                            .getDrawable(getResources(),
                                    R.drawable.small_level_d));
                } else if ("E".equals(creditScore.getGrade())) {
                    icon.setImageDrawable(DrawableUtil .getDrawable(getResources(),R.drawable.small_level_e));
                }
            }
        } else {
            ToastUtil.show(AnalysisOfResultsActivity.this, "小信用分析结果获取失败");
        }
    }

    @Override
    public void showDetails(
            ResultData<List<AnalysisResultDetailsBean>> data) {
        // The adapter is created in initViews; this covers a result that arrives before
        // that.
        if (adapter == null)
            return;
        // A failed result or an empty list is ignored without a toast, so the list keeps whatever
        // it showed before.
        if (data != null && data.isOkay()) {
            if (data.data.size() > 0) {
                adapter.setItems(data.data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The vote branches show a toast just before finish, so this cancel runs while that toast
        // may still be showing.
        ToastUtil.cancel();
        super.onDestroy();
    }

}
