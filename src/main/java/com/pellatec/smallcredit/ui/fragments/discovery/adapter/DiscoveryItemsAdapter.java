/*
 * Feeds a list of card entries into a list view as rows, showing at most five until expanded, and
 * handles taps on a row. getView inflates or recycles a row, and its inner ViewHolder fills in the
 * title, image, condition tags, status icon, a five-star rating and a second tag from the card at
 * that position. The holder reads the adapter's shared card list and star drawables. A row tap
 * opens the card's page in EaseWebViewActivity, sends the user to ProtocolAuthActivity, or shows a
 * popup whose two buttons route back through the same onClick. updateCards and setExpanded both
 * redraw the list.
 */
package com.pellatec.smallcredit.ui.fragments.discovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.CardTagDto;
import com.pellatec.smallcredit.model.UmengShareModel;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.empower.ProtocolAuthActivity;
import com.pellatec.smallcredit.ui.activities.id_card_auth.AuthIDCardActivity;
import com.pellatec.smallcredit.util.DrawableUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeatureFlags;
import unnamed.PopupHelper;

/**
 * 发现页 - item
 */
public class DiscoveryItemsAdapter extends BaseAdapter {

	private Context context;
	ViewHolder holder;
	private List<CardInfo> cardInfos = new ArrayList<>();
	/**
	 * Indexed by how a star is drawn: 0 is an unfilled star, 2 a full star, and 1 the star right
	 * after the full ones when the rating value is odd.
	 */
	private Drawable[] starDrawables = new Drawable[3];
	boolean expanded = false;// 默认不展开

	public DiscoveryItemsAdapter(Context context) {
		this.context = context;

		// 初始化drawble
		Resources res = context.getResources();
		starDrawables[0] = DrawableUtil.getDrawable(res,
				R.drawable.gray_complete_star);
		starDrawables[1] = DrawableUtil.getDrawable(res,
				R.drawable.star);
		starDrawables[2] = DrawableUtil.getDrawable(res,
				R.drawable.complete_star);
	}

	/**
	 * With eight cards this returns 5 while collapsed and 8 once expanded; three cards give 3
	 * either way.
	 */
	@Override
	public int getCount() {
		if (cardInfos == null) {
			return 0;
		}
		// 如果数量大于5，并且没有展开，就显示5个item
		return cardInfos.size() > 5 && !expanded ? 5 : cardInfos.size();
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
		// A new row stores its holder as the view's tag, and a recycled row reuses that tag, so
		// bindCard overwrites whatever the previous position left.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.discovert_items, null);
			// The holder casts this context to Activity, so the adapter must be built with an
			// Activity context.
			holder = new ViewHolder(convertView, starDrawables, context);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.bindCard(position);

		return convertView;
	}

	public void updateCards(List<CardInfo> cardInfoList) {
		// Null or empty input returns early and leaves the cards already shown in place. Otherwise
		// the list is replaced wholesale and the view redrawn.
		if (cardInfoList == null || cardInfoList.size() <= 0) {
			Log.i("DiscoveryItemsAdapter", "86==cardInfoList=null");
			return;
		}
		cardInfos.clear();
		cardInfos.addAll(cardInfoList);
		notifyDataSetChanged();
	}

	/**
	 * Inner, not static, so it reads the adapter's cardInfos and context directly. cardInfo holds
	 * the card last bound, and onClick acts on that card.
	 */
	public class ViewHolder implements View.OnClickListener {

		@BindView(R.id.discovery_items_image)
		ImageView imageView;
		@BindView(R.id.discovery_items_icons)
		ImageView rightIcon;
		@BindView(R.id.discovery_items_title)
		TextView title;
		@BindView(R.id.discovery_items_left_tag)
		TextView leftTag;
		@BindView(R.id.discovery_items_right_tag)
		TextView rightTag;
		@BindView(R.id.discovery_star_wrap_ll)
		LinearLayout starWrap;
		@BindView(R.id.applfor)
		TextView mFirstTagName;
		@BindView(R.id.discovery_items_edu_key)
		TextView mSecondTagName;
		@BindView(R.id.discovery_items_edu_value)
		TextView mSecondTagValue;

		@BindView(R.id.discovery_items_rll)
		RelativeLayout rootView;
		private Drawable[] starDrawables;
		LinearLayout.LayoutParams starLayoutParams;// 星星布局

		private PopupWindow popupWindow;

		private View popupView;

		private TextView lookButton;

		private TextView toAuthButton;
		private Activity activity;

		public ViewHolder(View root, Drawable[] starDrawables, Context context) {
			ButterKnife.bind(this, root);
			this.starDrawables = starDrawables;
			activity = (Activity) context;

			// 星星的 layoutParams
			starLayoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		CardInfo cardInfo;

		public void bindCard(int position) {
			cardInfo = cardInfos.get(position);
			List<CardTagDto> cardTagDtos = cardInfo.getCardTags();
			List<String> cardConditions = cardInfo.getCardConditionTags();

			// Title and image are set only when the flag is on; otherwise they keep whatever the
			// layout or an earlier binding put there.
			boolean newUI = FeatureFlags.isNewUi();

			if (newUI) {
				title.setText(cardInfos.get(position).getTitle());
				Glide.with(context).load(cardInfos.get(position).getPicture()).fitCenter().into(imageView);
			}
			// Cleared before each bind, because a recycled row would otherwise keep the previous
			// card's stars alongside the new ones.
			starWrap.removeAllViews();

			// A tag judged empty still takes its space (INVISIBLE, not GONE), and its text is
			// blanked so a recycled row shows none of the old card.
			setTagVisible(leftTag, cardInfo.cardConditionTagIsEmpty(0));
			leftTag.setText(leftTag.getVisibility() == View.VISIBLE ? cardConditions.get(0) : "");

			setTagVisible(rightTag, cardInfo.cardConditionTagIsEmpty(1));
			rightTag.setText(rightTag.getVisibility() == View.VISIBLE ? cardConditions.get(1) : "");

			if (!cardInfo.isApply() && !cardInfo.isNew()) {
				rightIcon.setVisibility(View.INVISIBLE);
			}else{
				rightIcon.setVisibility(View.VISIBLE);
			}

			// When a card is both applied and new, the second check runs last, so the new-card
			// icon wins.
			if(cardInfo.isApply()){

				rightIcon.setImageResource(R.drawable.credit_agency_has__apply_for_icon);

			}  if (cardInfo.isNew()) {
				rightIcon.setImageResource(R.drawable.credit_agency_has_update_icon);
			}

			if (cardTagDtos != null && cardTagDtos.size() > 0 ) {
				// card_val is read as a whole number of half-stars. For example, 7 gives starCount
				// 3 and leftCount 1, so stars 0–2 are full, star 3 is the half image and star 4 is
				// empty. A non-numeric value makes Integer.valueOf throw.
				int starCount = Integer.valueOf(cardTagDtos.get(0).card_val) / 2;
				int leftCount = Integer.valueOf(cardTagDtos.get(0).card_val) % 2;
				boolean hasStar = leftCount == 1 ? true : false;
				// 展示第一个tag
				setTagVisible(mFirstTagName, cardInfo.cardTagisEmpty(0));
				mFirstTagName.setText(mFirstTagName.getVisibility() == View.VISIBLE ? cardTagDtos.get(0).tag_name : "");

				//展示评星
				for (int i = 0; i < 5; i++) {
					// Each of the five stars starts as the empty image and is upgraded by the two
					// checks below; all of them reuse the same layout params.
					ImageView star = new ImageView(context);
					star.setLayoutParams(starLayoutParams);
					star.setImageDrawable(starDrawables[0]);
					star.setPadding(10, 0, 0, 0);
					if (i < starCount) {
						star.setImageDrawable(starDrawables[2]);
					}
					if (i == starCount && hasStar) {
						star.setImageDrawable(starDrawables[1]);
					}
					starWrap.addView(star, i);
				}
			} else {
				mFirstTagName.setText("");
			}

			// 展示第二个tag
			setTagVisible(mSecondTagName, cardInfo.cardTagisEmpty(1));
			// The second tag's name and value use the same empty check on index 1, so they show or
			// hide together.
			mSecondTagName.setText(mSecondTagName.getVisibility() == View.VISIBLE?cardTagDtos.get(1).tag_name:"");
			setTagVisible(mSecondTagValue, cardInfo.cardTagisEmpty(1));
			mSecondTagValue.setText(mSecondTagValue.getVisibility() == View.VISIBLE?cardTagDtos.get(1).card_val:"");

		}
		private void setTagVisible(TextView tv, boolean isEmpty) {
			if (isEmpty){
				tv.setVisibility(View.INVISIBLE);
			}else{
				tv.setVisibility(View.VISIBLE);
			}
		}

		@OnClick({R.id.discovery_items_rll})
		@Override
		public void onClick(View view) {
			// Inflates a fresh popup view on every click and registers this holder on its two
			// buttons, so their clicks come back here and the switch tells them apart by id.
			popupView = LayoutInflater.from(context).inflate(R.layout.no_bingbank_no_autonym_popup, null);
			lookButton = (TextView) ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_look);
			toAuthButton = (TextView) ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_to_autonym);

			lookButton.setOnClickListener(this);
			toAuthButton.setOnClickListener(this);
			switch (view.getId()) {
				case R.id.discovery_items_rll:
					String isAudit = cardInfo.getIsAudit();
					String isbank = PreferenceUtil.getString("isbank","");
					String isbanding = PreferenceUtil.getString("isbinding","");
					// An audit status of "2" opens the card outright. Otherwise the stored
					// "isbinding" and "isbank" preferences must both be "1" to open it. Binding
					// without bank shows a toast and starts ProtocolAuthActivity, and no binding
					// shows the popup.
					if ("2".equals(isAudit)){
						openCard(cardInfo);
					}else {
						if ("1".equals(isbanding)){
							if ("1".equals(isbank)){
								openCard(cardInfo);
							}else{
								ToastUtil.show(context,"玩转信用,请先认证");
								Intent intent = new Intent(context, ProtocolAuthActivity.class);
								context.startActivity(intent);
							}
						}else {
							// Stored on the holder so the popup's button clicks, which arrive on
							// this same holder, can dismiss it.
							popupWindow = PopupHelper.showPopup(activity, popupView);
						}
					}
					break;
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
	 * 启动WebActivity，打开H5页面
	 */
	public void openCard(CardInfo cardInfo) {
		// The share data goes in under "shareObj" only when getIsShare() returns 1. The link
		// always gets "&from=secondary" appended as-is after getLinkUrl().
		Intent intent = new Intent(context, EaseWebViewActivity.class);
		Bundle bundle = new Bundle();
		if (1 == cardInfo.getIsShare()) {
			UmengShareModel shareModel = new UmengShareModel();
			shareModel.setImageUrl(cardInfo.getCoverPicture());
			shareModel.setContent(cardInfo.getShareContent());
			shareModel.setTitle(cardInfo.getShareTitle());
			shareModel.setLink(cardInfo.getShareUrl());
			shareModel.setCard_key(cardInfo.getCardKey());
			bundle.putParcelable("shareObj", shareModel);
		}
		bundle.putString("url", cardInfo.getLinkUrl() + "&from=secondary");
		intent.putExtras(bundle);
		context.startActivity(intent);

	}

	/**
	 * 是否展开
	 */
	public void setExpanded(boolean isExpanded){
		// The redraw re-runs getCount, so the row count switches between the five-row cap and the
		// full list.
		expanded = isExpanded;
		//刷新数据
		notifyDataSetChanged();
	}

	public boolean isExpanded(){
		return expanded;
	}
}
