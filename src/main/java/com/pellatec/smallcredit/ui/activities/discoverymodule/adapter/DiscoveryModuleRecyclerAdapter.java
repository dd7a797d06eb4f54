/*
 * Feeds a RecyclerView of discovery cards: position 0 is always a head row, and each later
 * position shows one item card. updateItems and updateHeadItems replace the two card lists from
 * server results and redraw everything. The head update also stores the chosen classify and title
 * in static fields, which HeadViewHolder reads when its image is clicked. An item click checks the
 * card's audit flag and the saved binding and bank preferences. It then opens the card's web page,
 * sends the user to authorisation, or shows a popup.
 */
package com.pellatec.smallcredit.ui.activities.discoverymodule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.ChatActivity;
import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.DiscoveryClassifyDto;
import com.pellatec.smallcredit.model.UmengShareModel;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.empower.ProtocolAuthActivity;
import com.pellatec.smallcredit.ui.activities.id_card_auth.AuthIDCardActivity;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.PopupHelper;

public class DiscoveryModuleRecyclerAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_HEAD = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    /**
     * Static, so the last classify given to updateHeadItems is shared by every adapter instance;
     * HeadViewHolder is a static nested class and reaches it this way.
     */
    static DiscoveryClassifyDto currentClassify;
    /**
     * Title sent to the chat screen along with currentClassify; being public and static, any code
     * can read or overwrite it.
     */
    public static String currentTitle;
    private LayoutInflater inflater;
    private List<CardInfo> itemCards = new ArrayList<>();
    private List<CardInfo> headCards = new ArrayList<>();
    private Context context;
    private Activity activity;

    public DiscoveryModuleRecyclerAdapter(Context context) {
        this.context = context;
        // The context is cast to Activity, so the adapter must be built with an Activity or the
        // constructor throws ClassCastException.
        activity = (Activity) context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_HEAD:
                // Rows are inflated with a null parent, so the root layout params of the row
                // layouts are not resolved against the RecyclerView.
                viewHolder = new HeadViewHolder(inflater.inflate(R.layout.head_discovery_module, null), activity);
                break;
            case VIEW_TYPE_ITEM:
                viewHolder = new ItemViewHolder(inflater.inflate(R.layout.item_discovery_module, null), activity);
                break;
            default:
                // Only the two types returned by getItemViewType should arrive here; any other
                // value means the two methods are out of step.
                throw new RuntimeException("--->unknow view type!<---");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The head always receives position 0, so it shows headCards[0]. Items receive position -
        // 1 because the head takes the first slot: adapter position 3 shows itemCards[2].
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).bind(headCards, position);
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(itemCards, position - 1);
        } else {
            throw new RuntimeException("--->unknow holder type!<---");
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the head, so an empty item list still gives a count of 1 and the head
        // is shown.
        return itemCards == null ? 0 : itemCards.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEAD;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }


    /**
     * Replaces all item cards with cards.data only when the result is okay and has data, then
     * redraws the whole list. Otherwise the old items stay and the result's errmsg is shown as a
     * toast.
     */
    public void updateItems(ResultData<List<CardInfo>> cards) {
        if (cards.isOkay() && cards.data != null) {
            itemCards.clear();
            itemCards.addAll(cards.data);
            notifyDataSetChanged();
        } else {
            Toast.makeText(context, cards.errmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike updateItems, a failed or empty result is ignored without a message. The classify and
     * title are stored only together with new head cards, so the static fields never change
     * without the head list.
     */
    public void updateHeadItems(ResultData<List<CardInfo>> cards, String currenttitle, DiscoveryClassifyDto currentClassify) {
        if (cards.data != null && cards.isOkay() && currentClassify != null) {
            this.currentClassify = currentClassify;
            this.currentTitle = currenttitle;
            headCards.clear();
            headCards.addAll(cards.data);
            notifyDataSetChanged();
        }
    }

    /**
     * Row for one item card. It keeps the bound card so that clicks act on the card currently
     * shown.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context context;
        private final Activity activity;
        /**
         * Assigned only in the branch that shows the popup; onClick reads it when a popup button
         * is pressed.
         */
        private PopupWindow popupWindow;
        private View popupView;
        private TextView lookButton;
        private TextView toAuthButton;
        private CardInfo card;
        @BindView(R.id.discovery_module_image)
        ImageView moduleImage;
        @BindView(R.id.discovery_module_title)
        TextView moduleTitle;
        @BindView(R.id.discovery_module_description)
        TextView moduleDescription;
        @BindView(R.id.discovery_module_icon)
        ImageView moduleIcon;

        public ItemViewHolder(View itemView, Activity activity) {
            super(itemView);
            this.context = itemView.getContext();
            this.activity = activity;
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is already shifted by the adapter, so it indexes itemCards directly.
         */
        public void bind(List<CardInfo> datas, int position) {
            final CardInfo item = datas.get(position);
            this.card = item;
            // centerCrop scales the picture to fill moduleImage and crops what overflows.
            Glide.with(context).load(item.getPicture()).centerCrop().into(moduleImage);
            moduleTitle.setText(item.getTitle());
            moduleDescription.setText(item.getContent());
            // The applied icon wins over the new icon. A card that is neither has its icon hidden;
            // a recycled row shows it again first.
            moduleIcon.setVisibility(View.VISIBLE);
            if (item.isApply()) {
                moduleIcon.setImageResource(R.drawable.credit_agency_has__apply_for_icon);
            } else if (item.isNew()) {
                moduleIcon.setImageResource(R.drawable.credit_agency_has_update_icon);
            } else {
                moduleIcon.setVisibility(View.INVISIBLE);
            }

        }

        @OnClick({R.id.discovery_module_rll})
        public void OnClick(View view) {
            // Each click inflates a fresh popup layout and wires its two buttons to this holder's
            // onClick, whichever branch runs afterwards.
            popupView = LayoutInflater.from(context).inflate(R.layout.no_bingbank_no_autonym_popup, null);
            lookButton = (TextView) ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_look);
            toAuthButton = (TextView) ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_to_autonym);
            lookButton.setOnClickListener(this);
            toAuthButton.setOnClickListener(this);
            switch (view.getId()) {
                case R.id.discovery_module_rll:
                    // The card's audit flag is checked first: "2" opens the page at once.
                    // Otherwise a stored isbinding of "1" leads to the bank check, and any other
                    // value, including the empty default, shows the popup.
                    String isAudit = card.getIsAudit();
                    String isBank = PreferenceUtil.getString("isbank", "");
                    String isBinding = PreferenceUtil.getString("isbinding","");
                    if ("2".equals(isAudit)) {
                        openWebPage();
                        return;
                    }else if("1".equals(isBinding)){
                        // A bound user with isbank "1" gets the page; a bound user without it gets
                        // a toast and is sent to ProtocolAuthActivity.
                        if ("1".equals(isBank)) {
                            openWebPage();
                        }else{
                            ToastUtil.showMessage(context,"玩转信用,请先认证");
                            Intent intent=new Intent(context,ProtocolAuthActivity.class);
                            context.startActivity(intent);
                        }

                    } else {
                        popupWindow = PopupHelper.showPopup(activity, popupView);
                        return;
                    }
            }
        }

        /**
         * Starts EaseWebViewActivity with the card's link. A share model is put in the bundle only
         * when isShare is 1, built from the card's cover picture, share text, title, URL and key.
         */
        public void openWebPage() {
            Intent intent = new Intent(context, EaseWebViewActivity.class);
            Bundle bundle = new Bundle();
            if (card.getIsShare() == 1) {
                UmengShareModel shareObj = new UmengShareModel();
                shareObj.setImageUrl(card.getCoverPicture());
                shareObj.setContent(card.getShareContent());
                shareObj.setTitle(card.getShareTitle());
                shareObj.setLink(card.getShareUrl());
                shareObj.setCard_key(card.getCardKey());
                bundle.putParcelable("shareObj", shareObj);
            }
            // The suffix is appended with "&" in every case, so linkUrl is expected to already
            // carry a query string.
            bundle.putString("url", card.getLinkUrl()+"&from=secondary");
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        @Override
        public void onClick(View view) {
            // Look closes the popup and logs info_close. The auth button starts AuthIDCardActivity
            // first, then closes the popup and logs info_more. The event is logged only when the
            // popup was showing.
            switch (view.getId()) {
                case R.id.no_bingbank_no_autonym_popup_look:
                    if (popupWindow.isShowing() && popupWindow != null) {
                        popupWindow.dismiss();
                        UmengManager.getInstance().joinUmengEventStats(context, "credits", "popup", "info_close");
                    }
                    break;

                case R.id.no_bingbank_no_autonym_popup_to_autonym:
                    Intent intent = new Intent(context, AuthIDCardActivity.class);
                    context.startActivity(intent);
                    if (popupWindow.isShowing() && popupWindow != null) {
                        popupWindow.dismiss();
                        UmengManager.getInstance().joinUmengEventStats(context, "credits", "popup", "info_more");
                    }
                    break;
            }
        }
    }

    /**
     * The single head row. It shows a head card picture and, on click, opens a chat for the
     * classify held in the adapter's static fields.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private PopupWindow popupWindow;
        private View popupView;
        private TextView lookButton;
        private TextView toAuthButton;

        private final Context context;
        private final Activity activity;
        private CardInfo card;
        @BindView(R.id.head_discovery_module_image)
        ImageView headImage;

        public HeadViewHolder(View itemView, Activity activity) {
            super(itemView);
            this.context = itemView.getContext();
            this.activity = activity;
            ButterKnife.bind(this, itemView);
        }

        /**
         * An empty head list leaves the image and card unchanged. With data, the adapter always
         * passes position 0, so the first head card is shown.
         */
        public void bind(List<CardInfo> datas, int position) {
            if (datas.size() > 0) {
                final CardInfo item = datas.get(position);
                card = item;
                // fitCenter scales the whole picture to fit inside headImage without cropping,
                // unlike the item rows.
                Glide.with(context).load(item.getPicture()).fitCenter().into(headImage);
            }
        }

        @OnClick({R.id.head_discovery_module_image})
        public void OnClick(View view) {
            popupView = LayoutInflater.from(context).inflate(R.layout.no_bingbank_no_autonym_popup, null);
            lookButton = (TextView) ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_look);
            toAuthButton = (TextView) ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_to_autonym);
            lookButton.setOnClickListener(this);
            toAuthButton.setOnClickListener(this);
            switch (view.getId()) {
                case R.id.head_discovery_module_image:
                    // Needs both a classify and a non-empty icon, because the icon forms the chat
                    // ids: icon "12" gives "kefu_12" for both userid and kefu_id. Otherwise a
                    // toast is shown and no screen starts.
                    if (currentClassify != null && !TextUtils.isEmpty(currentClassify.icon)) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("userid", "kefu_" + currentClassify.icon);
                        intent.putExtra("title", currentTitle);
                        intent.putExtra("card_id", currentClassify.card_id);
                        intent.putExtra("kefu_id", "kefu_" + currentClassify.icon);
                        // card_id is saved to preferences as well as passed in the intent. It is the
                        // classify's, the cate_id of its head cards, so an empty head list has it too.
                        PreferenceUtil.save("card_id", currentClassify.card_id);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.showText(context, "参数错误");
                    }
                    return;
            }
        }

        @Override
        public void onClick(View view) {
            // Same popup button handling as ItemViewHolder.onClick, with the same event names.
            switch (view.getId()) {
                case R.id.no_bingbank_no_autonym_popup_look:
                    if (popupWindow.isShowing() && popupWindow != null) {
                        popupWindow.dismiss();
                        UmengManager.getInstance().joinUmengEventStats(context, "credits", "popup", "info_close");
                    }
                    break;

                case R.id.no_bingbank_no_autonym_popup_to_autonym:
                    Intent intent = new Intent(context, AuthIDCardActivity.class);
                    context.startActivity(intent);
                    if (popupWindow.isShowing() && popupWindow != null) {
                        popupWindow.dismiss();
                        UmengManager.getInstance().joinUmengEventStats(context, "credits", "popup", "info_more");
                    }
                    break;
            }
        }
    }
}
