/*
 * Lets the user pick one option for a question row sent from PersonalStatusActivity and returns
 * the choice as a result. onCreate builds the adapter, then reads the options, title and calling
 * row position from the intent; row 2 gets generated age options instead. A tap returns the whole
 * option list, the tapped index and the calling row, then finishes. The back image finishes with
 * no result.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.Optione;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.personalstatus.adapter.PersonalStatusInfoChooseAdapter;
import com.pellatec.uikit.widgets.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityComponent;

/**
 * 个人状态选择界面
 */
public class PersonalStatusInfoChooseActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.personalstatusinfochoose_activity_listview)
    ListView mListview;
    @BindView(R.id.personalstatuschoose_activity_titlebar)
    TitleBar mTitleBar;

    /**
     * Extra key used in both directions: for the options sent in and for the list returned.
     */
    public static final String EXTRA_OPTIONS = "PersonalStatusInfoChooseActivity";

    private PersonalStatusInfoChooseAdapter adapter;

    private List<Optione> options;
    /**
     * Row position in the calling list, returned as itemPosition.
     */
    private int position;

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personalstatusinfochoose_activity);
        // The adapter must exist before readExtras hands it the options.
        initViews();
        readExtras();
    }

    private void readExtras() {
        Intent intent = getIntent();
        options = intent.getParcelableArrayListExtra(EXTRA_OPTIONS);
        String title = intent.getStringExtra("title");
        mTitleBar.setTitleText(title);
        position = intent.getIntExtra("position", 0);
        // The caller's row 2 is the age question. Its options are replaced by 84 entries, ages 16
        // through 99, each using the age number as its id; for example, the first entry has id
        // "16".
        if (position == 2) {
            options.clear();
            List<Optione> lists = new ArrayList<>();
            for (int i = 16; i < 100; i++) {
                lists.add(new Optione(i + "", i + "岁", "", null));
            }
            options.addAll(lists);
        }
        adapter.setOptions(options);
    }

    private void initViews() {
        adapter = new PersonalStatusInfoChooseAdapter(this);
        mListview.setAdapter(adapter);
        mListview.setOnItemClickListener(this);
    }


    @OnClick({R.id.left_image})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(PersonalStatusInfoChooseActivity.this, PersonalStatusActivity.class);
        // The full list is returned rather than just the choice, because the caller looks up the
        // tapped option by its index.
        intent.putParcelableArrayListExtra(EXTRA_OPTIONS, (ArrayList<? extends Parcelable>) options);
        intent.putExtra("position", position);
        intent.putExtra("itemPosition", this.position);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Drops the list and adapter references once the screen is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mListview = null;
        adapter = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
