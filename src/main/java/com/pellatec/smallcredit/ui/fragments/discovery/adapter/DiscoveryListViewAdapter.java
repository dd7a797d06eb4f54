/*
 * Shows the discovery page as exactly two section rows, loans at position 0 and credit cards at 1,
 * each holding a nested list driven by a DiscoveryItemsAdapter. updateCards fills one of the two
 * card lists by title and redraws, and setClassify records the class that a section's title opens.
 * getView hands the recycled holder its position and class. bindCards then builds a fresh inner
 * adapter and picks the list, title and more-button state for that section. The holder's more
 * button toggles the inner adapter between five rows and all rows.
 */
package com.pellatec.smallcredit.ui.fragments.discovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.DiscoveryClassifyDto;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.discoverymodule.DiscoverySceneActivity;
import com.pellatec.smallcredit.ui.activities.id_card_auth.AuthIDCardActivity;
import com.pellatec.smallcredit.util.DisplayUtil;
import com.pellatec.uikit.widgets.CustomListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页列表的 Adapter
 */
public class DiscoveryListViewAdapter extends BaseAdapter {

    private List<CardInfo> agencyCards;

    private Context context;
    private LayoutInflater inflater;
    public static String TAG = "DiscoveryListViewAdapter";
    ViewHolder holder;
    public List<CardInfo> loanCards;// 借贷卡
    private float density;

    private Activity activity;

    private DiscoveryItemsAdapter itemsAdapter;

    /** The classes of the two sections, as the classifies arrive; a section's title opens its class. */
    private DiscoveryClassifyDto[] classifies = new DiscoveryClassifyDto[2];

    public DiscoveryListViewAdapter(Context context, LayoutInflater inflater, Activity activity) {
        this.context = context;
        this.inflater = inflater;
        loanCards = new ArrayList<CardInfo>();
        agencyCards = new ArrayList<CardInfo>();
        density = DisplayUtil.getDensity(context);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 2;// 带款和信用卡各卡列表
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_discovery,
                    parent, false);
            holder = new ViewHolder(convertView, density, position);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row may have shown the other section, so the holder takes this position.
        holder.position = position;
        // Null until setClassify has been called for this section; while it is null, a title tap
        // does nothing.
        holder.classify = classifies[holder.position];
        holder.bindCards(loanCards, agencyCards);

        return convertView;
    }

    /**
     * 发现 Item 的 ViewHolder
     */
    public static class ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_discovery_title)
        TextView mTitle;// item的标题

        @BindView(R.id.item_discovery_listview)
        CustomListView mLisyView;// item_discovery的ListView

        @BindView(R.id.item_discovery_v)
        View mView;// listView横向view

        @BindView(R.id.item_discovery_more)
        TextView moreBtn;// 点击更多

        private DiscoveryItemsAdapter itemsAdapter;

        private Context context;

        private int position;

        private PopupWindow popupWindow;

        private TextView lookButton;

        private TextView toAuthButton;

        private View popupView;

        private DiscoveryClassifyDto classify;

        public ViewHolder(View root, float density, int position) {
            ButterKnife.bind(this, root);
            this.context = root.getContext();
            this.position = position;

            // The popup view and its button listeners are set up once per holder, and button
            // clicks come back to this holder's onClick by id.
            popupView = LayoutInflater.from(context).inflate(R.layout.no_bingbank_no_autonym_popup, null);
            lookButton = (TextView) ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_look);
            toAuthButton = (TextView) ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_to_autonym);

            lookButton.setOnClickListener(this);
            toAuthButton.setOnClickListener(this);
            // The more button and the title share this holder as listener, so onClick tells them
            // apart by view id.
            moreBtn.setOnClickListener(this);
            mTitle.setOnClickListener(this);
        }

        public void bindCards(List<CardInfo> loanCards,
                              List<CardInfo> agencyCards) {

            // A new inner adapter is built on every bind, so its expanded flag starts false each
            // time the outer list redraws. The branches below reset the more button's text to
            // match.
            itemsAdapter = new DiscoveryItemsAdapter(context);
            mLisyView.setAdapter(itemsAdapter);

            if (position == 0) {
                mTitle.setText("推荐贷款");
                mView.setVisibility(View.GONE);
                // The more button appears only with more than five cards, since the inner adapter
                // hides everything past the fifth until expanded. For example, six loans show it
                // and five hide it.
                if (loanCards.size() <= 5) {
                    moreBtn.setVisibility(View.GONE);
                } else {
                    moreBtn.setText("更多产品");
                    moreBtn.setVisibility(View.VISIBLE);
                }
                itemsAdapter.updateCards(loanCards);

            } else if (position == 1) {
                mTitle.setText("信用卡办理");
                mView.setVisibility(View.VISIBLE);
                if (agencyCards.size() <= 5) {
                    moreBtn.setVisibility(View.GONE);
                } else {
                    moreBtn.setText("更多产品");
                    moreBtn.setVisibility(View.VISIBLE);
                }
                itemsAdapter.updateCards(agencyCards);

            } else {
                // Unreached while getCount is 2. Passing null leaves the new inner adapter empty,
                // because its updateCards ignores null.
                mTitle.setVisibility(View.GONE);
                itemsAdapter.updateCards(null);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.no_bingbank_no_autonym_popup_look:
                    if (popupWindow.isShowing() && popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.no_bingbank_no_autonym_popup_to_autonym:
                    Intent intent = new Intent(context, AuthIDCardActivity.class);
                    context.startActivity(intent);
                    if (popupWindow.isShowing() && popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.item_discovery_title:
                    // Opens DiscoverySceneActivity with the section's class under the key TAG,
                    // only when setClassify gave this section one.
                    if (classify != null) {
                        Intent scene = new Intent(context, DiscoverySceneActivity.class);
                        scene.putExtra(TAG, (android.os.Parcelable) classify);
                        context.startActivity(scene);
                    }
                    break;
                case R.id.item_discovery_more:// 查看更多
                    // Flips the inner adapter's expanded state, which redraws it between five rows
                    // and the full list, and swaps the button label to match.
                    if (itemsAdapter.isExpanded()) {
                        itemsAdapter.setExpanded(false);
                        moreBtn.setText("更多产品");
                        UmengManager.getInstance().joinUmengEventStats(context,"disc","show_more","show");
                    } else {
                        itemsAdapter.setExpanded(true);
                        moreBtn.setText("点击收起");
                        UmengManager.getInstance().joinUmengEventStats(context,"disc","show_more","hide");
                    }
                    break;
            }

        }

    }


    /**
     * section must be 0 or 1, the size of the array. The value is picked up only on the next
     * getView for that row.
     */
    public void setClassify(int section, DiscoveryClassifyDto classify) {
        classifies[section] = classify;
    }

    public void updateCards(List<CardInfo> cardInfos_new, String mtitle) {
        // Only the exact title "借贷" fills the loan list; any other title, null included, replaces
        // the credit-card list.
        if ("借贷".equals(mtitle)) {
            loanCards.clear();
            loanCards.addAll(cardInfos_new);
        } else {
            agencyCards.clear();
            agencyCards.addAll(cardInfos_new);
        }
        // Redrawing rebinds both rows, which rebuilds their inner adapters and collapses any
        // expanded section.
        notifyDataSetChanged();
    }

}
