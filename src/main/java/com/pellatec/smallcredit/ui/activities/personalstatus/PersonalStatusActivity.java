/*
 * Shows a form of personal-status questions for one of three work types. Each type picks a JSON
 * path and a customer type, and the injected presenter then loads the questions for the stored
 * user id. showPersonalStatus flattens the grouped questions into infoList, with a heading row
 * before each group. Tapping a row opens PersonalStatusInfoChooseActivity; its result updates the
 * adapter and requestParams and may insert or remove a follow-up row. The footer button checks the
 * answers and submits requestParams as JSON, and onReportResult then opens the analysis screen on
 * success or shows a toast on failure.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.BasicInfo;
import com.pellatec.smallcredit.model.Child;
import com.pellatec.smallcredit.model.Optione;
import com.pellatec.smallcredit.model.PersonalStatusInfo;
import com.pellatec.smallcredit.model.PersonalStatusList;
import com.pellatec.smallcredit.model.YDResultBean;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.analysisofresults.AnalysisOfResultsActivity;
import com.pellatec.smallcredit.ui.activities.personalstatus.adapter.PersonalStatusAdapter;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.uikit.widgets.TitleBar;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerPersonalStatusComponent;
import unnamed.PersonalStatusModule;

/**
 * 基本信息填写
 */

public class PersonalStatusActivity extends BaseFragmentActivity implements PersonalStatusView {

    /**
     * Filled by inject through the Dagger component built there; loadData calls into it.
     */
    @Inject
    PersonalStatusPresenter presenter;

    @BindView(R.id.personalstatus_activity_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.personalstatus_activity_listview)
    ListView mListView;

    InputMethodManager inputMethodManager;

    private PersonalStatusAdapter adapter;
    private String userId;
    private List<PersonalStatusList> statusLists;
    /**
     * Request body sent on submit. customer_type, phone and uid are seeded in initViews; age_real
     * and each chosen row's name-value pair are added in onActivityResult.
     */
    private Map<String, Object> requestParams;
    private int customerType;
    private String workType;
    int currentPosition;

    /**
     * One instance is reused for every choice: the key comes from the last tapped row in
     * onItemClick and the value from onActivityResult.
     */
    YDResultBean resultBean = null;
    private String dataDir = "data" + File.separator;
    private String jsonPath = null;

    @Override
    public void inject(ActivityComponent activityComponent) {
        DaggerPersonalStatusComponent.builder().personalStatusModule(new PersonalStatusModule(this)).
                activityComponent(activityComponent).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personalstatus_activity);
        userId = PreferenceUtil.getString("userid", "");
        workType = getIntent().getStringExtra("work_type");

        // Any work_type other than these three ends onCreate with a RuntimeException. For example,
        // freeJob selects freejob.json and customer type 2.
        if ("freeJob".equals(workType)) {
            mTitleBar.setTitleText(getString(R.string.free_job));
            jsonPath = dataDir + "freejob.json";
            customerType = 2;
        } else if ("privateBusinessman".equals(workType)) {
            mTitleBar.setTitleText(getString(R.string.private_businessman));
            jsonPath = dataDir + "private_businessman.json";
            customerType = 3;
        } else if ("officeWorkers".equals(workType)) {
            mTitleBar.setTitleText(getString(R.string.office_workers));
            jsonPath = dataDir + "officeworker.json";
            customerType = 1;
        } else {
            throw new RuntimeException("unknow type");
        }
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();
        loadData();
    }

    /**
     * The back image and the title bar both route here, but only the back image acts, by finishing
     * the activity.
     */
    @OnClick({R.id.left_image, R.id.personalstatus_activity_titlebar})
    public void toAnalysisOfResults(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            default:
                break;
        }
    }

    private void loadData() {
        presenter.loadPersonalStatus(this, userId, jsonPath);
    }

    private void initViews() {
        requestParams = new HashMap<>();
        requestParams.put("customer_type", customerType);
        requestParams.put("phone", PreferenceUtil.getString("phone", ""));
        requestParams.put("uid", PreferenceUtil.getString("userid", ""));
        View footView = LayoutInflater.from(this).inflate(R.layout.yd_listview_footerview, null);
        adapter = new PersonalStatusAdapter(this, requestParams);
        // The footer is added before setAdapter because older ListView versions reject
        // addFooterView once an adapter is set. It is no row to choose; its button submits.
        mListView.addFooterView(footView, null, false);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        TextView btn = ButterKnife.findById(footView, R.id.yd_listview_footerview_btn);
        btn.setOnClickListener(this);

        resultBean = new YDResultBean();
        // A touch on the list hides the soft keyboard from the focused view unless the window
        // keeps it always hidden. Returning false lets the list still scroll and take taps.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (PersonalStatusActivity.this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams
                        .SOFT_INPUT_STATE_ALWAYS_HIDDEN) {

                    if (PersonalStatusActivity.this.getCurrentFocus() != null)

                        inputMethodManager.hideSoftInputFromWindow(
                                PersonalStatusActivity.this.getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.RESULT_UNCHANGED_SHOWN);
                }
                return false;
            }
        });
    }

    @Override
    public void showPersonalStatus(PersonalStatusInfo personalStatusInfo) {
        // Null or empty data leaves the current list unchanged. Example: group A with 2 questions
        // and group B with 3 give 7 rows: heading A, 2 rows, heading B, 3 rows.
        if (personalStatusInfo != null && personalStatusInfo.getData().size() > 0) {
            statusLists = personalStatusInfo.getData();
            infoList = new ArrayList<>();
            for (int index = 0; index < statusLists.size(); index++) {
                BasicInfo basicInfo = new BasicInfo();
                basicInfo.setTitle(statusLists.get(index).getClassify());
                infoList.add(basicInfo);
                infoList.addAll(statusLists.get(index).getInfo());
            }
            adapter.setItems(infoList);
        }
    }

    @Override
    public void onReportResult(ResultData rptInfo) {
        // A null result counts as a failure.
        if (rptInfo == null || !rptInfo.isOkay()) {
            UmengManager.getInstance().joinUmengEventStats(this, "yidu", "report", "fail");
            ToastUtil.show(this, "上传数据失败");
        } else {
            UmengManager.getInstance().joinUmengEventStats(this, "yidu", "report", "success");
            Intent intent = new Intent(this, AnalysisOfResultsActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Flat list the adapter shows. Its indices are used directly as ListView positions, since the
     * only extra view is the footer after every row.
     */
    List<BasicInfo> infoList;

    /**********************************
     * activity for result
     ********************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one onItemClick uses. A chooser closed by its back image sets no
        // result, so data is null and nothing changes.
        if (requestCode == 0 && data != null) {
            // position is the tapped index within the chooser's options; itemPosition is the
            // main-list row that opened the chooser.
            List<Optione> infoOptions = data.getParcelableArrayListExtra(PersonalStatusInfoChooseActivity.EXTRA_OPTIONS);
            int position = data.getIntExtra("position", 0);
            int itemPosition = data.getIntExtra("itemPosition", 0);

            adapter.updateValue(position, itemPosition, infoOptions.get(position).getValue());

            String choiceId = infoOptions.get(position).getId();
            String choiceName = infoOptions.get(position).getName();
            if ("privateBusinessman".equals(workType)) {
                // Row 2 is the age question, whose chooser ids are ages 16 to 99. Each age is
                // bucketed, and the raw age also goes under age_real. Example: id 28 falls in 26
                // to 30 and becomes value 8.
                if (itemPosition == 2) {
                    if (Integer.valueOf(choiceId) > 0 && Integer.valueOf(choiceId) <= 25) {
                        resultBean.setValue(String.valueOf(Integer.valueOf(7)));
                    } else if (Integer.valueOf(choiceId) > 25 && Integer.valueOf(choiceId) <= 30) {
                        resultBean.setValue(String.valueOf(Integer.valueOf(8)));
                    } else if (Integer.valueOf(choiceId) > 30 && Integer.valueOf(choiceId) <= 35) {
                        resultBean.setValue(String.valueOf(Integer.valueOf(9)));
                    } else if (Integer.valueOf(choiceId) > 35 && Integer.valueOf(choiceId) <= 40) {
                        resultBean.setValue(String.valueOf(Integer.valueOf(10)));
                    } else if (Integer.valueOf(choiceId) > 40 && Integer.valueOf(choiceId) <= 45) {
                        resultBean.setValue(String.valueOf(Integer.valueOf(11)));
                    } else if (Integer.valueOf(choiceId) > 45) {
                        resultBean.setValue(String.valueOf(Integer.valueOf(12)));
                    }
                    requestParams.put("age_real", choiceId);
                } else {
                    resultBean.setValue(choiceId);
                }
            } else {
                if (itemPosition == 2) {
                    {
                        // The same age buckets map to 1 through 6 for the other work types. For
                        // example, age 16 gives 1 and age 50 gives 6.
                        if (Integer.valueOf(choiceId) > 0 && Integer.valueOf(choiceId) <= 25) {
                            resultBean.setValue(String.valueOf(Integer.valueOf(1)));
                        } else if (Integer.valueOf(choiceId) > 25 && Integer.valueOf(choiceId) <= 30) {
                            resultBean.setValue(String.valueOf(Integer.valueOf(2)));
                        } else if (Integer.valueOf(choiceId) > 30 && Integer.valueOf(choiceId) <= 35) {
                            resultBean.setValue(String.valueOf(Integer.valueOf(3)));
                        } else if (Integer.valueOf(choiceId) > 35 && Integer.valueOf(choiceId) <= 40) {
                            resultBean.setValue(String.valueOf(Integer.valueOf(4)));
                        } else if (Integer.valueOf(choiceId) > 40 && Integer.valueOf(choiceId) <= 45) {
                            resultBean.setValue(String.valueOf(Integer.valueOf(5)));
                        } else if (Integer.valueOf(choiceId) > 45) {
                            resultBean.setValue(String.valueOf(Integer.valueOf(6)));
                        }
                    }
                    requestParams.put("age_real", choiceId);
                } else {
                    resultBean.setValue(choiceId);
                }
            }
            // Choosing house_loan inserts the option's child row directly below the chosen row,
            // shifting every later row down by one, unless it is there from an earlier choice.
            if (!TextUtils.isEmpty(choiceName) && "house_loan".equals(choiceName)) {
                Child child = infoOptions.get(position).getChild();
                // Comparing with the row right after the chosen one stops a repeated choice from
                // inserting a second copy.
                if (child != null && !child.getTitle().equals(infoList.get(itemPosition + 1).getTitle())) {
                    BasicInfo basicInfo = new BasicInfo(child.getTitle(), choiceName, child.getType());
                    infoList.add(itemPosition + 1, basicInfo);
                    adapter.setItems(infoList);
                }
            } else if (TextUtils.isEmpty(choiceName)) {
                for (int index = 0; index < infoList.size(); index++) {
                    String title = infoList.get(index).getTitle();
                    if (!TextUtils.isEmpty(title) && "房贷月还".equals(title)) {
                        infoList.remove(index);
                        adapter.setItems(infoList);
                        break;
                    }
                }
            }
            // Written last, so it holds the bucketed age or the raw id chosen above, under the key
            // captured when the row was tapped.
            requestParams.put(resultBean.getKey(), resultBean.getValue());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.yd_listview_footerview_btn:
                UmengManager.getInstance().joinUmengEventStats(this, "yidu", "customize", "click_start");
                // Set to true when a required row is empty, which blocks submission.
                boolean flag = false;
                for (BasicInfo basicInfo : adapter.getItems()) {
                    String title = basicInfo.getTitle();
                    // Rows whose title is among the adapter's title names are not checked.
                    if (PersonalStatusAdapter.getTitleNames().contains(title)) {
                        continue;
                    }

                    // A 是否有信用记录 row answered "true" lets checking go on to later rows.
                    if (basicInfo.getTitle().equals("是否有信用记录") && "true".equals(basicInfo.getConfirmValue())) {
                        if (!TextUtils.isEmpty(basicInfo.getConfirmValue())) {
                            continue;
                        } else {
                            flag = true;
                            Toast.makeText(this, basicInfo.getTitle() + "不能为空", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    } else if (basicInfo.getTitle().equals("是否有信用记录") && "false".equals(basicInfo.getConfirmValue())) {
                        flag = false;
                        break;
                    } else if (TextUtils.isEmpty(basicInfo.getConfirmValue())) {
                        flag = true;
                        Toast.makeText(this, basicInfo.getTitle() + "不能为空", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (!flag) {
                    Gson gson = new Gson();
                    String json = gson.toJson(requestParams);
                    Log.i("mytag", "json===" + json);
                    presenter.submitPersonalStatus(json);
                }
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        currentPosition = position;
        String title = infoList.get(position).getTitle();
        // The four group headings open nothing. Any other titled row opens the chooser with its
        // options and its own position, which comes back as itemPosition.
        if (!TextUtils.isEmpty(title) && !(title.equals("基本信息") || title.equals("工作信息") || title.equals("收入信息") || title.equals("信用信息"))) {
            Intent intent = new Intent(this, PersonalStatusInfoChooseActivity.class);
            intent.putParcelableArrayListExtra(PersonalStatusInfoChooseActivity.EXTRA_OPTIONS, infoList.get(position)
                    .getOptions());
            intent.putExtra("position", position);
            intent.putExtra("title", infoList.get(position).getTitle());
            startActivityForResult(intent, 0);
            // The key is recorded now and paired with the chosen value when the result arrives.
            resultBean.setKey(infoList.get(position).getName());
        }
    }

}
