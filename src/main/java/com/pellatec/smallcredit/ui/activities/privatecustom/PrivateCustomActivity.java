/*
 * Screen built around an ExpandableListView with a header and a clickable footer, whose adapter is
 * filled from the presenter's tag load for the current user. The presenter reports back through
 * onTagsLoaded and onCustomizeResult. The tag set stored under the "private_cus_tags" preference
 * key links the two: it is read to go with the loaded data and written after a successful
 * customize result. That result then opens CustomResultActivity and closes this screen.
 */
package com.pellatec.smallcredit.ui.activities.privatecustom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.adapter.PrivateCustomAdapter;
import com.pellatec.smallcredit.model.PrivateCustom;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.customresult.CustomResultActivity;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.uikit.widgets.TitleBar;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerPrivateCustomComponent;
import unnamed.PrivateCustomModule;

public class PrivateCustomActivity extends BaseFragmentActivity implements PrivateCustomView {

    @BindView(R.id.private_custom_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.list)
    ExpandableListView list;

    @Inject
    PrivateCustomPresenter presenter;

    /**
     * Created in onCreate and given data only in onTagsLoaded, together with selectedTags.
     */
    PrivateCustomAdapter adapter;
    /**
     * Read from preferences in onTagsLoaded and null until then.
     */
    private Set<String> selectedTags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_custom);
        // mTitleBar and list must already be bound when setContentView returns, and presenter must
        // be injected before onCreate reaches the tag load, or these calls throw
        // NullPointerException.
        mTitleBar.getRightIcon().setOnClickListener(new TitleBarBackListener(this));

        adapter = new PrivateCustomAdapter(this);



        // Header and footer are added before setAdapter, because on Android releases before 4.4
        // adding a header after the adapter is set throws.
        View headerView = getLayoutInflater().inflate(R.layout.layout_header_private_custom,null);
        list.addHeaderView(headerView);
        View footerView = getLayoutInflater().inflate(R.layout.layout_footer_private_custom,null);
        list.addFooterView(footerView);

        footerView.setOnClickListener(new FooterClickListener(this));

        list.setAdapter(adapter);
        list.setOnGroupExpandListener(new GroupExpandListener(this));
        // Passing null removes the default expand and collapse arrow drawn beside each group.
        list.setGroupIndicator(null);

        // Loads tags for the user currently held in AppContextHolder.
        presenter.loadTags(AppContextHolder.getUser());
    }


    @Override
    public void inject(ActivityComponent activityComponent) {
        DaggerPrivateCustomComponent.builder()
                .activityComponent(activityComponent)
                .privateCustomModule(new PrivateCustomModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onTagsLoaded(ResultData<List<PrivateCustom>> data) {
        // A null or not-okay result leaves the adapter untouched and only shows a toast.
        if (data != null && data.isOkay()) {
            // The tags saved by an earlier successful customize are passed to the adapter along
            // with the new data.
            selectedTags = PreferenceUtil.getStringSet("private_cus_tags");
            adapter.setData(data.data, selectedTags);
        } else {
            Toast.makeText(this, com.pellatec.smallcredit.R.string.failed_to_load_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCustomizeResult(Set<String> tags, ResultData data) {
        if (data != null && data.isOkay()) {
            // The chosen tags are saved under the same key that onTagsLoaded reads, so the next
            // load hands them to the adapter.
            PreferenceUtil.putStringSet("private_cus_tags", tags);
            startActivity(new Intent(this, CustomResultActivity.class));
            UmengManager.getInstance().joinUmengEventStats(PrivateCustomActivity.this, "yidu", "customize", "success");
            // Calling finish after startActivity leaves CustomResultActivity on top, with this
            // screen removed from the back stack.
            finish();
        } else {
            // On failure the screen stays open with its current selections, so the user can try
            // again.
            UmengManager.getInstance().joinUmengEventStats(PrivateCustomActivity.this, "yidu", "customize", "fail");
            Toast.makeText(this, "哎呀，定制失败了，请检查一下网络", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 1 closes this screen; every other code or result
        // is ignored.
        if(resultCode == Activity.RESULT_OK){
            switch(requestCode){
                case 1:
                   finish();
                    break;
            }
        }
    }
}
