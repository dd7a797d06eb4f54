/*
 * Supplies the pages of a ViewPager from a list of CardInfo. instantiateItem inflates a page or
 * reuses a queued one, then its ViewHolder fills the header, condition tags, card tags and star
 * rating for that position. destroyItem detaches a page and queues it for reuse. replaceCards
 * swaps in new data only when the list was empty or some entry's toString differs, and returns
 * whether it did. viewDetails is bound with @OnClick to the details text and wrapping layout; it
 * opens the card's link, starts an authorisation screen or shows a popup, depending on the card's
 * audit state and two stored preference flags.
 */
package com.pellatec.smallcredit.ui.fragments.discovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.CardTagDto;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.empower.ProtocolAuthActivity;
import com.pellatec.smallcredit.ui.activities.id_card_auth.AuthIDCardActivity;
import com.pellatec.smallcredit.util.DrawableUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.PopupHelper;
import unnamed.FeatureFlags;

public class PagerAdapter extends android.support.v4.view.PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Pool of detached page views waiting for reuse; each one still carries its ViewHolder as its
     * tag.
     */
    private LinkedList<View> recycledViews = null;
    private List<CardInfo> cardInfos;

    /**
     * Loaded once in the constructor and handed to every ViewHolder, so all pages share the same
     * three drawables.
     */
    private Drawable[] starDrawables = new Drawable[3];
    private Activity activity;


    /**
     * The page View itself is the key object, which is why isViewFromObject compares by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return obtainView(container, position);
    }

    public PagerAdapter(Context context, LayoutInflater inflater, Activity activity) {
        this.context = context;
        this.inflater = inflater;
        recycledViews = new LinkedList<View>();
        this.activity = activity;
        cardInfos = new ArrayList<>();
        starDrawables[0] = DrawableUtil.getDrawable(context.getResources(), R.drawable.gray_complete_star);
        starDrawables[1] = DrawableUtil.getDrawable(context.getResources(), R.drawable.star);
        starDrawables[2] = DrawableUtil.getDrawable(context.getResources(), R.drawable.complete_star);
    }

    @Override
    public int getCount() {
        return cardInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Takes a pooled view when one exists, otherwise inflates a new one and builds its ViewHolder.
     * Inflating with a null parent and attachToRoot false leaves the attach to addView below.
     */
    public View obtainView(ViewGroup container, int position) {
        View convertView = null;
        ViewHolder holder = null;
        if (recycledViews.size() == 0) {
            convertView = inflater.inflate(R.layout.item_discovery_view_pager, null, false);
            holder = new ViewHolder(convertView, starDrawables);
            convertView.setTag(holder);
        } else {
            // removeFirst paired with add in destroyItem reuses views in the order they were
            // released.
            convertView = recycledViews.removeFirst();
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is rebound, because a reused view still shows whatever card it held last.
        holder.bindData(cardInfos, position);
        // MATCH_PARENT width and height, so each page fills the pager.
        container.addView(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is kept rather than dropped, so the pool grows by one for each destroyed page
        // not yet reused.
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    /**
     * 刷新页面
     */
    public boolean replaceCards(List<CardInfo> freshCards) {
        // 原列表为空或内容有变化时替换为新数据
        boolean isFresh = cardInfos.isEmpty();

        // Compares old and new entries at the same index by toString; only indices present in the
        // current list are checked, so freshCards must be at least that long. Example: old [A,B],
        // fresh [A,C] mismatches at i=1, so the list is cleared, refilled with [A,C] and true is
        // returned.
        for (int i = 0; i < cardInfos.size(); i++) {
            if (!cardInfos.get(i).toString().equals(freshCards.get(i).toString())) {
                isFresh = true;
                // Clearing at the first difference makes the addAll below a full replacement
                // instead of an append.
                cardInfos.clear();
                break;
            }
        }

        if (isFresh) {
            // Also covers the first load: with an empty list the loop never runs and isFresh is
            // already true.
            cardInfos.addAll(freshCards);
        }

        return isFresh;
    }

    /**
     * Holds one page's bound views and the card shown on it. It also owns a popup for the case
     * where no card is bound, and handles the popup's two buttons through onClick.
     */
    public class ViewHolder implements View.OnClickListener{
        @BindView(R.id.head_image)
        public ImageView mHeaderImage;
        @BindView(R.id.name)
        public TextView mAgencyName;
        @BindView(R.id.left_tag)
        public TextView mLeftTag;
        @BindView(R.id.right_tag)
        public TextView mRightTag;
        @BindView(R.id.second_tag_value)
        public TextView mSecondTagValue;
        @BindView(R.id.second_tag_name)
        public TextView mSecondTagName;
        @BindView(R.id.first_tag_value)
        public TextView mFirstTagValue;
        @BindView(R.id.first_tag_name)
        TextView mFirstTagName;

        @BindView(R.id.view_details)
        public TextView view_details;
        @BindView(R.id.discovery_pager_item_wrap_ll)
        public LinearLayout mWrapLl;

        @BindView(R.id.star_wrap_ll)
        public LinearLayout starWrap;

        private Context context;

        /**弹框相关        */
        private View popupView;
        /**
         * Assigned only when viewDetails shows the popup.
         */
        private PopupWindow popupWindow;
        private TextView lookButton;
        private TextView toAuthButton;
        //星级图片: 0 灰星, 1 半星, 2 整星
        private Drawable[] starDrawables;
        /**
         * One WRAP_CONTENT params object shared by every star ImageView this holder creates.
         */
        LinearLayout.LayoutParams layoutParams;
        private List<ImageView> starViews;

        /**
         * The card last bound by bindData; it stays null until bindData gets a non-empty list,
         * which viewDetails checks.
         */
        CardInfo cardInfo;

        public ViewHolder(View convertView, Drawable[] starDrawables) {
            ButterKnife.bind(this, convertView);
            context = convertView.getContext();
            popupView = LayoutInflater.from(context).inflate(R.layout.no_bingbank_no_autonym_popup, null);
            lookButton = ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_look);
            toAuthButton = ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_to_autonym);
            lookButton.setOnClickListener(this);
            toAuthButton.setOnClickListener(this);

            this.starDrawables = starDrawables;
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            starViews = new ArrayList<>();
        }

        /**
         * With an empty list nothing is updated, so the views keep their previous content.
         */
        public void bindData(List<CardInfo> datas, int position) {
            //设置值
            if(datas.size()>0){
                cardInfo = datas.get(position);
                List<CardTagDto> cardTags = cardInfo.getCardTags();
                List<String> cardConditionTags = cardInfo.getCardConditionTags();
                // Title and cover image are only set when this feature flag is on.
                if(FeatureFlags.isCardDetailEnabled()){
                    mAgencyName.setText(cardInfo.getTitle());
                    Glide.with(context.getApplicationContext()).load(cardInfo.getCoverPicture()).centerCrop().into(mHeaderImage);
                }
                //设置左边标签 condtionTags
                setTagVisible(mLeftTag, cardInfo.cardConditionTagIsEmpty(0));
                // setTagVisible runs first so the visibility can decide the text: a shown tag gets
                // the condition text at index 0, a hidden one is blanked.
                mLeftTag.setText(mLeftTag.getVisibility() == View.VISIBLE ? cardConditionTags.get(0) : "");

                //设置右边标签
                setTagVisible(mRightTag, cardInfo.cardConditionTagIsEmpty(1));
                mRightTag.setText(mRightTag.getVisibility() == View.VISIBLE ? cardConditionTags.get(1) : "");

                setTagVisible(mFirstTagName, cardInfo.cardTagisEmpty(0));
                //第一个标签为等级时用星显示
                mFirstTagName.setText(mFirstTagName.getVisibility() == View.VISIBLE ? cardTags.get(0).tag_name : "");
                if((mFirstTagName.getVisibility() == View.VISIBLE) &&  cardTags.get(0).isLevel()){
                    // Existing stars are removed first because a reused holder may already hold
                    // five from an earlier card.
                    starWrap.removeAllViews();
                    // card_val must parse as an integer; j counts full stars and k adds a half.
                    // For example, "7" gives j=3 and k=1: stars 0 to 2 are full, star 3 is half
                    // and star 4 stays gray.
                    int j = Integer.valueOf(cardTags.get(0).card_val) / 2;
                    int k = Integer.valueOf(cardTags.get(0).card_val) % 2;
                    for(int i = 0;i < 5;i++){
                        ImageView imageView = new ImageView(context);
                        imageView.setLayoutParams(layoutParams);
                        //先全部设置为灰色
                        imageView.setImageDrawable(starDrawables[0]);
                        //调整间距
                        imageView.setPadding(10,0,0,0);
                        //整星
                        if(i < j){
                            imageView.setImageDrawable(starDrawables[2]);
                        }
                        // 半星
                        if(i == j && k == 1){
                            imageView.setImageDrawable(starDrawables[1]);
                        }
                        // Adding at index i keeps the five stars in left-to-right order.
                        starWrap.addView(imageView,i);
                    }
                    starWrap.setVisibility(View.VISIBLE);
                    // The value text is cleared because the stars show the level instead.
                    mFirstTagValue.setText("");
                }else {
                    mFirstTagValue.setText(mFirstTagName.getVisibility() == View.VISIBLE ? cardTags.get(0).card_val : "");
                    // INVISIBLE rather than GONE, so the star row keeps its space in the layout.
                    starWrap.setVisibility(View.INVISIBLE);
                }

                //第二个
                setTagVisible(mSecondTagName, cardInfo.cardTagisEmpty(1));
                mSecondTagName.setText(mSecondTagName.getVisibility() == View.VISIBLE ? cardTags.get(1).tag_name : "");
                // Name and value both use the emptiness check for tag 1, so they show or hide
                // together.
                setTagVisible(mSecondTagValue, cardInfo.cardTagisEmpty(1));
                mSecondTagValue.setText(mSecondTagValue.getVisibility() == View.VISIBLE ? cardTags.get(1).card_val : "");

            }
        }

        //设置标签可视化
        private void setTagVisible(TextView tagView, boolean cardTagIsEmpty) {
            // A true argument means the tag is empty, so the view is hidden with GONE and takes no
            // space.
            if (!cardTagIsEmpty) {
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.view_details, R.id.discovery_pager_item_wrap_ll})
        public void viewDetails(){
            if(cardInfo !=null){
                String isAudit = cardInfo.getIsAudit();
                // Both flags are read as strings and only the value "1" counts as set.
                String isbank = PreferenceUtil.getString("isbank", "");
                String isbinding = PreferenceUtil.getString("isbinding", "");
                // 判断是否审核通过
                if("2".equals(isAudit)){
                    //直接弹出，不需要绑卡，不需要认证
                    openWebView();
                    // Records two analytics events for the card's category id after the web page
                    // is opened.
                    UmengManager.getInstance().joinUmengEventStats(context, "yidu", "card", cardInfo.getCateId());
                    UmengManager.getInstance().joinUmengEventStats(context, "disc", "card", cardInfo.getCateId());
                }else{//需要审核
                    if("1".equals(isbinding)){//已绑卡
                        if("1".equals(isbank)){//已认证
                            openWebView();//弹出网页
                        }else{//没有认证
                            ToastUtil.show(context, "玩转信用,请先认证");
                            Intent intent = new Intent(context, ProtocolAuthActivity.class);//跳转到协议授权界面
                            context.startActivity(intent);
                        }
                    }else{//没有绑卡
                        // 弹框
                        popupWindow = PopupHelper.showPopup(activity, popupView);
                    }
                }
            }else{
                // Reached when no card has been bound to this page yet.
                Toast.makeText(context, "获取数据失败，请刷新后重试", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * 审核通过或者已绑卡已认证，直接弹出
         */
        public void openWebView() {
            // The card's link URL goes to the web view screen under the "url" extra key.
            Intent intent = new Intent(context, EaseWebViewActivity.class);
            Bundle bundle = new Bundle();
            String url = cardInfo.getLinkUrl();
            bundle.putString("url", url);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        @Override
        public void onClick(View v) {
            // Handles only the popup's two buttons; any other id falls through with no action.
            switch(v.getId()){
                case R.id.no_bingbank_no_autonym_popup_look:
                    // The look button only closes the popup.
                    if(popupWindow.isShowing() && popupWindow != null){
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.no_bingbank_no_autonym_popup_to_autonym:
                    // 跳转到认证页面
                    Intent intent= new Intent(context, AuthIDCardActivity.class);
                    context.startActivity(intent);
                    // The popup is closed after the ID card screen is started.
                    if(popupWindow.isShowing() && popupWindow != null){
                        popupWindow.dismiss();
                    }
                    break;
            }
        }
    }

}
