/*
 * Shows the user's bank cards and lets them add or unbind one. onCreate reads the stored user id,
 * builds the list, the popup and the loading dialog, then asks the injected presenter for the
 * cards. The presenter answers through onBankCardsLoaded and onUnbindResult, and pull-to-refresh
 * repeats the load. Tapping a row opens a confirmation popup; confirming records the row index and
 * asks the presenter to unbind that card. A successful unbind removes that index from both the
 * adapter and bankList, and the bank_no view replaces the list whenever no cards remain.
 */
package com.pellatec.smallcredit.ui.activities.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.Popuw;
import com.pellatec.smallcredit.model.UserBankInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.bank.adapter.MyBankAdapter;
import com.pellatec.smallcredit.ui.activities.bind_bank.BindBankActivity;
import com.pellatec.smallcredit.ui.activities.id_card_auth.AuthIDCardActivity;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerMyBankComponent;
import unnamed.EventBusHelper;
import unnamed.LoadingDialog;
import unnamed.MessageDialog;
import unnamed.MyBankModule;

public class MyBankActivity extends BaseFragmentActivity implements MyBankView {

    public static final String TAG = "MyBankActivity";

    @BindView(R.id.my_bank_listview) ListView lv;
    @BindView(R.id.mybank_root) LinearLayout mLinearLayout;
    /**
     * Supplied by inject, which builds the component with a MyBankModule holding this activity.
     */
    @Inject MyBankPresenter presenter;
    @BindView(R.id.bank_no) LinearLayout noBank;

    private MyBankAdapter adapter;
    /**
     * Holds the activity's own reference to the last loaded cards. The adapter copies them into a
     * separate list, so both lists must be changed together to keep their indexes aligned.
     */
    List<UserBankInfo> bankList;
    private String userId;
    private LayoutInflater inflater;
    private View popupView;
    Popuw popup;
    /**
     * Row index of the card awaiting unbind. It is set when the popup is confirmed and read in
     * onUnbindResult to remove that row.
     */
    int position;
    LoadingDialog loadingDialog;

    @BindView(R.id.mybank_swiperefreshlayout) SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        // Window features must be requested before content is added, so this call has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_bank);
        // An absent user id reaches the presenter as an empty string.
        userId = PreferenceUtil.getString("userid", "");
        initViews();
        loadBankCards();
    }

    @Override
    public void inject(ActivityComponent component) {
        DaggerMyBankComponent.builder()
                .myBankModule(new MyBankModule(this))
                .activityComponent(component)
                .build()
                .inject(this);
    }

    private void initViews() {
        inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated once and reused by every popup that onItemClick creates.
        popupView = inflater.inflate(R.layout.bankactivity_popu, null);
        bankList = new ArrayList<>();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        loadingDialog = new LoadingDialog(this);
        // Shown here and dismissed when the load result arrives in onBankCardsLoaded.
        loadingDialog.show();
        adapter = new MyBankAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    private void loadBankCards() {
        presenter.getBankCards(userId);
    }

    @OnClick({R.id.left_image, R.id.bank_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.bank_no:
                String idNumber = PreferenceUtil.getString("id_number", "");
                String name = PreferenceUtil.getString("username", "");
                // Without both a stored ID number and a stored name, the user is sent to identity
                // verification first. Otherwise BindBankActivity receives both values as extras.
                if (TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(name)) {
                    startActivity(new Intent(this, AuthIDCardActivity.class));
                } else {
                    UmengManager.getInstance().joinUmengEventStats(
                            this, "unbind_bank_card", "add_bank", "click");
                    Intent mIntent = new Intent(this, BindBankActivity.class);
                    mIntent.putExtra("tag", "tag");
                    mIntent.putExtra("name", name);
                    mIntent.putExtra("num", idNumber);
                    mIntent.putExtra("MyBankActivity", true);
                    startActivity(mIntent);
                }
                break;
        }
    }

    @Override
    public void onBankCardsLoaded(ResultData<List<UserBankInfo>> result) {
        // The refresh spinner stops for every outcome: success, failure or a null result.
        mSwipeRefreshLayout.setRefreshing(false);
        if (result != null && result.isOkay()) {
            // An okay result with a null or empty list counts as having no cards, so the
            // empty-state view is shown.
            if(result.data != null && result.data.size() > 0) {
                // bankList takes the result list itself, while setData copies its contents into
                // the adapter's own list.
                bankList = result.data;
                adapter.setData(result.data);
                lv.setVisibility(View.VISIBLE);
                noBank.setVisibility(View.GONE);
            }else {
                lv.setVisibility(View.GONE);
                noBank.setVisibility(View.VISIBLE);
            }
        } else
            ToastUtil.show(MyBankActivity.this, "获取数据失败");
        // This also runs after a pull-to-refresh, not only after the first load.
        loadingDialog.dismiss();
    }

    @Override
    public void onRefresh() {
        loadBankCards();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        UmengManager.getInstance().joinUmengEventStats(this, "unbind_bank_card", "unbind", "unbind");
        // A new popup is built for each tap. The tapped position is captured by the listener and
        // copied into the field only if the user confirms.
        popup = new Popuw(this, popupView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBankActivity.this.position = position;
                popup.dismiss();
                loadingDialog.show();
                // The loading dialog stays up until onUnbindResult dismisses it.
                presenter.unbindBankCard(bankList.get(position));
            }
        });
        popup.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onUnbindResult(ResultData result) {
        loadingDialog.dismiss();
        if (result != null) {
            if(result.isOkay()) {
                UmengManager.getInstance().joinUmengEventStats(this, "unbind_bank_card", "unbind", "success");
                ToastUtil.show(this, "解绑成功");
                // The stored isbinding flag is set to "0" after any successful unbind, even if
                // other cards remain.
                PreferenceUtil.putString("isbinding", "0");
                // The same index is removed from the adapter's list and from bankList to keep them
                // aligned. For example, unbinding row 1 of three leaves two rows in each list, at
                // indexes 0 and 1.
                adapter.removeItem(position);
                bankList.remove(position);
                // Once the last card is gone, the list is swapped for the empty-state view.
                if(bankList.size() == 0) {
                    lv.setVisibility(View.GONE);
                    noBank.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }else {
                UmengManager.getInstance().joinUmengEventStats(this, "unbind_bank_card", "unbind", "fail");
                // The server's errmsg is shown in a dialog that has only a confirm button.
                final MessageDialog dialog = new MessageDialog(this);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitleText("错误");
                dialog.setConfirmText("确定");
                dialog.setMessage(result.errmsg);
                dialog.setCancelVisible(false);
                dialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.show();
            }
        }else {
            // A null result counts as a failure and gets a toast instead of the dialog.
            UmengManager.getInstance().joinUmengEventStats(this, "unbind_bank_card", "unbind", "fail");
            ToastUtil.show(this, "解绑银行卡失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBusHelper.unregister(this);
    }

}
