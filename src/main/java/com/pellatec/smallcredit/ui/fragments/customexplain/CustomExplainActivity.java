/*
 * Shows a vertical list of PrivateCustom entries passed in through the launching intent, rendering
 * each one through CustomExplainAdapter; when the intent carries no entries, the screen only shows
 * a failure toast.
 */
package com.pellatec.smallcredit.ui.fragments.customexplain;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.PrivateCustom;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.uikit.widgets.TitleBar;

import java.util.List;

import unnamed.ActivityComponent;

public class CustomExplainActivity extends BaseFragmentActivity {

    @BindView(R.id.custom_explain_titlebar)
    TitleBar mTitleBar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private CustomExplainAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_explain);

        // The list arrives as a parcelable extra under this key. A missing extra gives null, which
        // the check below treats like an empty list.
        List<PrivateCustom> customList = getIntent().getParcelableArrayListExtra("private_custom_list_tag");
        if(customList != null && customList.size() > 0){
            // The listener, layout manager and adapter are set up only when entries exist, so on
            // the failure path the right icon has no listener and the RecyclerView has no adapter.
            mTitleBar.getRightIcon().setOnClickListener(new FinishClickListener(this));
            adapter = new CustomExplainAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
            adapter.setCustomList(customList);
        } else {
            Toast.makeText(this, "私人定制信息获取失败，请重新尝试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void inject(ActivityComponent component) {
    }
}
