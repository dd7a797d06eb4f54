/*
 * Credit score page. `onCreateView` reads the stored user id and inflates a popup layout next to
 * the page layout. `initViews` sets up pull-to-refresh, the list adapter, the popup's children and
 * the title bar. `initData` then starts the presenter's loads, and each result comes back through
 * a matching `on...Loaded` callback that feeds the adapter, preferences, popup or notice prompt.
 * Pulling to refresh reruns `initData`. The popup shows a card picked at random, and the "isbank"
 * preference is written from the authorization tokens.
 */
package com.pellatec.smallcredit.ui.fragments.credit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.adapter.CreditScoresRecyclerAdapter;
import com.pellatec.smallcredit.model.AppNotice;
import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.CreditAgencyAuthorizeDto;
import com.pellatec.smallcredit.model.CreditScoreDescription;
import com.pellatec.smallcredit.model.CreditScoreInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.db.table.CreditScoreInfoTable;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.fragments.BaseFragment;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.KeyboardUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.widgets.view.RecyclerDividerDecoration;
import com.pellatec.smallcredit.widgets.view.RoundAngleImageView;
import com.pellatec.uikit.widgets.TitleBar;

import net.tsz.afinal.FinalBitmap;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.AppConstants;
import unnamed.CreditScoresModule;
import unnamed.DaggerCreditScoresComponent;

/**
 * 分 数 页
 */
public class CreditScoresFragment extends BaseFragment implements CreditScoresView {

	@BindView(R.id.app_prompt)
	TextView mAppPrompt;
	public static final String TAG = CreditScoresFragment.class
			.getSimpleName();
	/**
	 * Static, so every instance shares it; each `onCreateView` overwrites it.
	 */
	private static String userId;
	@Inject
	CreditScoresPresenter presenter;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout
			mSwipeRefreshLayout;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.fragment_credit_scores_titlebar)
	TitleBar mTitleBar;


	private CreditScoresRecyclerAdapter adapter;
	/**
	 * Inflated without a parent in `onCreateView`; its children are looked up in `initViews`.
	 */
	View popupView;
	PopupWindow popupWindow;

	private RoundAngleImageView popupImage;
	private TextView popupTitle;
	private TextView popupContent;
	private TextView popupNoLookView;
	private TextView popupLookMoreView;
	/**
	 * Set by `onPopupCardLoaded` and opened by the "look more" click.
	 */
	private CardInfo currentCard;
	static boolean isFirstLoad = true;
	@Inject
	CreditScoreInfoTable creditScoreInfoTable;

	public static CreditScoresFragment newInstance() {
		return new CreditScoresFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Read here so it is ready when `initData` runs after the view is created.
		userId = PreferenceUtil.getString("userid", "");
		popupView = inflater.inflate(R.layout.home_bulb_popup, null, false);
		return inflater.inflate(R.layout.fragment_credit_scores, container, false);
	}


	@Override
	public void inject(ActivityComponent component) {
		DaggerCreditScoresComponent.builder().creditScoresModule(new CreditScoresModule(this)).activityComponent(component)
				.build().inject(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void initData() {
		// Each call's result comes back through its callback. `loadFlag` uses the id from
		// `AppContextHolder`, not `userId`.
		presenter.loadScores(userId);
		presenter.loadCards(userId, "", "CARD_USE_CARD",
				"PAGE_LOCATION_INDEX", "", "");
		presenter.loadAuthorizeInfo(userId, AppConstants.Agency.DEFAULT_AGENCY);
		presenter.loadScoreDescription(userId);
		presenter.setActivity(getActivity());
		presenter.loadPopupCards(userId, KeyboardUtil.POPUP_LOCATION);
		presenter.loadFlag(AppContextHolder.getCurrentUserId());

	}

	@Override
	public void initViews() {
		getView().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
		mTitleBar.getSubtitleView().setVisibility(View.GONE);
		// The fragment itself is the refresh listener, and `onRefresh` reruns every load in
		// `initData`.
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		RecyclerDividerDecoration decoration = new RecyclerDividerDecoration(getContext(),
				LinearLayoutManager.VERTICAL, R.color.uikit_item_devide_color, R.dimen.uikit_item_divider_height);
		mRecyclerView.addItemDecoration(decoration);
		// The callbacks use `adapter`, and BaseFragment runs `initViews` before `initData`, so it
		// exists before any load starts.
		adapter = new CreditScoresRecyclerAdapter(getBaseActivity(), getBaseActivity());

		mRecyclerView.setAdapter(adapter);

		this.popupImage = ButterKnife.findById(popupView, R.id.home_bulb_popup_imageview);
		this.popupTitle = ButterKnife.findById(popupView, R.id.home_bulb_popup_title);
		this.popupContent = ButterKnife.findById(popupView, R.id.home_bulb_popup_content);
		this.popupNoLookView = ButterKnife.findById(popupView, R.id.home_bulb_popup_nolook);
		this.popupLookMoreView = ButterKnife.findById(popupView, R.id.home_bulb_popup_lookmore);
		// Both popup buttons go to `onClick`, which tells them apart by view id.
		this.popupNoLookView.setOnClickListener(this);
		this.popupLookMoreView.setOnClickListener(this);

		mTitleBar.setLeftButton(this.getActivity(), new TitleBarListener(this), View.VISIBLE);
	}

	@Override
	public void onRefresh() {
		this.initData();
	}

	@Override
	public void onAuthorizeLoaded(ResultData<List<CreditAgencyAuthorizeDto>> data) {
		if (data == null) {
			return;
		}
		// A failed or empty result leaves "isbank" unchanged.
		if (!data.isOkay() || data.data.isEmpty()) {
			return;
		}
		// 令牌
		String token = "";
		boolean tokenEmpty = false;
		// The loop stops at the first empty token. Tokens ["abc", ""] store "0", and all non-empty
		// tokens store "1".
		for (CreditAgencyAuthorizeDto dto : data.data) {
			token = dto.token;
			if (TextUtils.isEmpty(token)) {
				tokenEmpty = true;
				break;
			}
		}

		PreferenceUtil.putString("isbank", tokenEmpty ? "0" : "1");
	}

	@Override
	public void onCardsLoaded(ResultData<List<CardInfo>> data) {
		if (null != data && data.isOkay()) {
			adapter.setCards(data.data);
		} else {
			Toast.makeText(this.getActivity(), "获取卡片信息失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	@OnClick(R.id.app_prompt)
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.app_prompt:
				// The tag was set in `onAppNoticeLoaded`. The prompt is hidden after the notice
				// page opens.
				AppNotice data = (AppNotice) v.getTag();
				Intent noticeIntent = new Intent(this.getActivity(), EaseWebViewActivity.class);
				noticeIntent.putExtra("url", data.getUrl());
				this.getActivity().startActivity(noticeIntent);
				v.setVisibility(View.GONE);
				break;
			case R.id.home_bulb_popup_nolook:
				UmengManager.getInstance().joinUmengEventStats(this.getActivity(), "credits", "popup", "add_close");
				this.dismissPopup();
				break;
			case R.id.home_bulb_popup_lookmore:
				// The popup is dismissed even when no card has been chosen.
				if (currentCard != null) {
					Intent intent = new Intent(this.getActivity(), EaseWebViewActivity.class);
					intent.putExtra("url", currentCard.getLinkUrl());
					this.startActivity(intent);
				}
				this.dismissPopup();
				UmengManager.getInstance().joinUmengEventStats(this.getActivity(), "credits", "popup", "add_more");
				break;
			default:
				break;
		}
	}

	/**
	 * Checks for null and for the window showing before dismissing, so it can be called from
	 * `onStop` at any time.
	 */
	private void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}


	@Override
	public void onStop() {
		super.onStop();
		this.dismissPopup();
	}

	@Override
	public boolean onScoreListLoaded(List<CreditScoreInfo> list) {
		// The spinner stops before the empty check, so a refresh always ends.
		mSwipeRefreshLayout.setRefreshing(false);
		if (list == null || list.size() <= 0) {
			return false;
		}

		// The adapter's result is returned; a null or empty list returns false without touching
		// the adapter.
		return adapter.updateCreditScores(list);
	}

	@Override
	public void onPopupCardLoaded(ResultData<List<CardInfo>> data) {
		if (null != data && data.isOkay()) {
			if (data.data != null && data.data.size() > 0) {
				// The list is shuffled before the card is taken, so the popup shows a random one.
				Collections.shuffle(data.data);
				this.currentCard = data.data.get(0);

				// With no getActivity() the image is skipped, but the title and content are still set.
				if (this.getActivity() != null) {
					FinalBitmap.create(this.getActivity())
							.display(this.popupImage, this.currentCard.getPicture());
				}
				this.popupTitle.setText(this.currentCard.getName());
				this.popupContent.setText(this.currentCard.getContent());
			} else {
				// With an empty card list the title bar's left button, which opens the popup, is
				// hidden.
				mTitleBar.setLeftButton(this.getActivity(), null, View.GONE);
			}
		} else {
			// On failure a toast shows the server message when there is one, and the left button
			// is hidden either way.
			if (data != null) {
				Toast.makeText(this.getContext(), data.errmsg, Toast.LENGTH_SHORT).show();
			}
			mTitleBar.setLeftButton(this.getActivity(), null, View.GONE);
		}
	}

	@Override
	public void onAppNoticeLoaded(ResultData<AppNotice> data) {
		// `data` is dereferenced directly, so this callback expects a non-null result.
		AppNotice notice = data.data;
		if (notice == null) {
			return;
		}
		// The notice id is the preference key. Each notice shows once, since it is marked as seen
		// the moment it is displayed.
		boolean hasNoticed = PreferenceUtil.getBoolean(notice.getId(), false);

		if (!hasNoticed && mAppPrompt != null) {
			mAppPrompt.setVisibility(View.VISIBLE);
			PreferenceUtil.putBoolean(data.data.getId(), true);
			mAppPrompt.setText(notice.getTitle());
			mAppPrompt.setTag(notice);
		}
	}

	boolean enableFlag = false;

	@Override
	public void onFlagReceived(String flag) {
		// Only the exact string "true" enables the flag; null, "" or "TRUE" disable it. The
		// emptiness check runs first, so a null flag never reaches `equals`.
		if (!TextUtils.isEmpty(flag)
				&& flag.equals("true")) {
			enableFlag = true;
		} else {
			enableFlag = false;
		}

		// The adapter is updated on every flag result, whether true or false.
		adapter.setShowSmallLoan(enableFlag);
	}

	@Override
	public void onScoreDescriptionLoaded(ResultData<CreditScoreDescription> data) {
		if (data != null && data.isOkay() && data.data != null) {
			adapter.setDescription(data.data);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
}
