/*
 * Shows a list of financial products with a sliding banner above it, plus a popup menu whose radio
 * buttons load a second, per-category product list. Data arrives on worker threads, from the
 * server, from an ACache copy of the last good response, or from SampleData when no user is logged
 * in. Results are posted to the shared handler, which builds the adapters on the handler's thread.
 * Tapping a product in either list checks the stored login, binding and bank flags, then either
 * routes to a setup or login screen, shows the join-rule dialog, or opens WebViewActivity with the
 * product link. onCreateView must run first, because initview creates the views and dialogs that
 * initClick, getData and the handler all rely on.
 */
package com.pellatec.smallcredit.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pellatec.smallcredit.MainApplication.MainApplication;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.BeginActivity;
import com.pellatec.smallcredit.activity.RegisterShouquanActivity;
import com.pellatec.smallcredit.activity.RegisterYiActivity;
import com.pellatec.smallcredit.activity.WebViewActivity;
import com.pellatec.smallcredit.adapter.FinancialChildLvAdapter;
import com.pellatec.smallcredit.adapter.Second_ImageAdapter;
import com.pellatec.smallcredit.adapter.ThridAdapter;
import com.pellatec.smallcredit.circle.ViewFlow;
import com.pellatec.smallcredit.dialog.widget.CProgressDialog;
import com.pellatec.smallcredit.sample.data.SampleData;
import com.pellatec.smallcredit.util.AppConfig;
import com.pellatec.smallcredit.util.CommonUtil;
import com.pellatec.smallcredit.util.GsonUtils;
import com.pellatec.smallcredit.util.ParserJsonUtil;
import com.pellatec.smallcredit.util.SharedPreferencesUtils;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.smallcredit.util.UmengUtil;
import com.pellatec.smallcredit.utils.net.InternetURL;
import com.pellatec.smallcredit.vo.FinancialBannerVo;
import com.pellatec.smallcredit.vo.FinancialChildLvVo;
import com.pellatec.smallcredit.vo.FinancialDataVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.afinal.simplecache.ACache;
import org.json.JSONException;
import org.json.JSONObject;

public class FinancialFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Popup content inflated once in initview and reused each time the popup window is shown; its
	 * radio buttons and child list keep their state between showings.
	 */
	View showPupWindow = null;
	/**
	 * Stays null until the menu button is first pressed; onTouch puts it back to null, so the next
	 * showPupupWindow builds a fresh window around the same content view.
	 */
	private PopupWindow mPopupWindow = null;
	private ThridAdapter adapter;
	private ListView lv;
	private RelativeLayout show;
	private RelativeLayout no;
	/**
	 * Written in every onCreateView from the display metrics and read by initPopuWindow to size
	 * the popup; being static, the last fragment to create its view sets the value for all
	 * instances.
	 */
	public static int screen_width = 0;
	public static int screen_height = 0;
	public static final int TAB_SELECTOR = 0;
	public static final int TAB_FINAO = 1;
	public static final int TAB_MY = 2;
	private Button menuBtn;
	private ImageView back_menubtn;
	private TranslateAnimation animation;
	private ViewFlow viewFlow;
	private ScrollView sc;
	/**
	 * Root view kept across onCreateView calls so the inflated layout and the fields bound to it
	 * survive being detached and reattached.
	 */
	private View v;
	private TextView no_show;
	private RelativeLayout ids;
	private RadioButton rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, rl10, rl11,rl12, rl111;
	private TextView financial_noshow;
	private ImageView imags;
	private List<FinancialChildLvVo.FinancialChildLv_list> childList;
	/**
	 * Copies of the stored login and account flags, refreshed by getData and by each item click;
	 * the popup radio buttons test userid as it was at the last refresh.
	 */
	private String userid;
	private String token;
	private String isbinding;
	private String isbank;
	private ListView childListView = null;
	private CProgressDialog dialog;
	private ACache mCache;
	/**
	 * Written by worker threads in getDatas, setData and getCacheFx, and indexed by position in
	 * onItemClick, so its data list must match the rows currently bound to lv.
	 */
	private FinancialDataVo mFinancialDataVo;
	private FinancialBannerVo mFinancialBannerVo;
	private FinancialChildLvAdapter childLvAdapter = null;
	private TextView financial_dialog_content, financial_dialog_colse;
	/**
	 * Builder that owns financial_dialog; ad holds the dialog from the latest builder.show() so
	 * the close button can dismiss it.
	 */
	private AlertDialog ad;
	private AlertDialog.Builder builder;
	private View financial_dialog;
	private ImageView back_menubtns;
	private String disc;
	/**
	 * Assigned only when a category fetch returns code 200, which is also the only case that gives
	 * childListView rows, so child-list positions index into this object's data.
	 */
	private FinancialChildLvVo mFinancialChildLvVo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MainApplication.getInstance().addActivity(getActivity());
		// Inflate only on the first call; later calls reuse the cached view tree.
		if (v == null) {
			v = inflater.inflate(R.layout.third_main_two, null);
		}
		// A reused view may still be attached to the container from an earlier call, and Android
		// refuses to add a view that already has a parent, so it is detached first.
		ViewGroup parent = (ViewGroup) v.getParent();
		if (parent != null) {
			parent.removeView(v);
		}
		mCache = ACache.get(getActivity());
		// 获取屏幕宽度和高度
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screen_width = dm.widthPixels;
		screen_height = dm.heightPixels;
		// initview must come before initClick and getData, because both use lv, the popup views
		// and the progress dialog that initview creates.
		initview();
		lv.setFocusable(false);
		initClick();
		getData();
		return v;
	}

	public void initview() {
		// The dialog view is set on the builder once; each builder.show() later wraps that same
		// view in a new dialog, which is why the close handler detaches the view from its parent.
		builder = new AlertDialog.Builder(getActivity());
		financial_dialog = LayoutInflater.from(getActivity()).inflate(R.layout.financial_dialog, null);
		builder.setView(financial_dialog);
		builder.create();
		// Popup content is inflated without a parent, so its children are looked up on
		// showPupWindow, not on v.
		showPupWindow = LayoutInflater.from(getActivity()).inflate(R.layout.financial_popu, null);
		lv = (ListView) v.findViewById(R.id.third_main_two_listview);
		dialog = new CProgressDialog(getActivity());
		menuBtn = (Button) v.findViewById(R.id.third_main_two_menubtn);
		rl1 = (RadioButton) showPupWindow.findViewById(R.id.financial_popu_1rb);
		rl3 = (RadioButton) showPupWindow.findViewById(R.id.financial_popu_3rb);
		rl5 = (RadioButton) showPupWindow.findViewById(R.id.financial_popu_5rb);
		rl2 = (RadioButton) showPupWindow.findViewById(R.id.financial_popu_2rb);
		rl6 = (RadioButton) showPupWindow.findViewById(R.id.financial_popu_6rb);
		rl7 = (RadioButton) showPupWindow.findViewById(R.id.financial_popu_7rb);
		rl8 = (RadioButton) showPupWindow.findViewById(R.id.financial_popu_8rb);
		rl9 = (RadioButton) showPupWindow.findViewById(R.id.financial_popu_9rb);
		rl10 = (RadioButton) showPupWindow.findViewById(R.id.financial_popu_10rb);
		rl11 = (RadioButton) showPupWindow.findViewById(R.id.financial_popu_11rb);
		rl4 = (RadioButton) showPupWindow.findViewById(R.id.financial_popu_4rb);
		rl111 = (RadioButton) showPupWindow.findViewById(R.id.financial_popu_111rb);
		rl12 = (RadioButton) showPupWindow.findViewById(R.id.financial_popu_12rb);
		show = (RelativeLayout) showPupWindow.findViewById(R.id.fianl_show);
		no = (RelativeLayout) showPupWindow.findViewById(R.id.fianl_nos);
		imags = (ImageView) showPupWindow.findViewById(R.id.imags);
		// financial_noshow and no_show are bound to the same view id, so both fields refer to the
		// same TextView.
		financial_noshow = (TextView) showPupWindow.findViewById(R.id.financial_noshow);
		sc = (ScrollView) v.findViewById(R.id.third_main_two_scrollview);
		childListView = (ListView) showPupWindow.findViewById(R.id.financial_listView);
		no_show = (TextView) showPupWindow.findViewById(R.id.financial_noshow);
		back_menubtn = (ImageView) showPupWindow.findViewById(R.id.financial_back_btn);
		back_menubtns = (ImageView) showPupWindow.findViewById(R.id.financial_back_btns);
		viewFlow = (ViewFlow) v.findViewById(R.id.viewflow);
		ids = (RelativeLayout) v.findViewById(R.id.third_main_ids);
		financial_dialog_content = (TextView) financial_dialog.findViewById(R.id.financial_dialog_content);
		financial_dialog_colse = (TextView) financial_dialog.findViewById(R.id.financial_dialog_colse);
		// Screen position of the menu button; the animation below uses its second entry,
		// location[1], as the horizontal end point.
		int[] location = new int[2];
		menuBtn.getLocationOnScreen(location);
		// Horizontal slide starting 700 px to the left and lasting 1000 ms, played on the popup
		// content each time it is shown.
		animation = new TranslateAnimation(-700f, location[1], 0f, 0f);
		animation.setDuration(1000);
	}

	/**
	 * Receives every worker-thread result and does all the view work here: what 1 fills the
	 * category list, what 3 fills the banner, what 4 fills the main list. It is bound to the
	 * looper of the thread that constructs the fragment.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			FinancialChildLvVo financialChildLvVo = null;
			switch (msg.what) {
			case 1:
				// A category result: a 200 response builds the child adapter from its data; a 400
				// placeholder, which carries only the code, just shows a failure toast.
				financialChildLvVo = (FinancialChildLvVo) msg.obj;
				if (financialChildLvVo != null && !"".equals(financialChildLvVo)) {
					int intcode1 = financialChildLvVo.getCode();
					if (intcode1 == 200) {
						childLvAdapter = new FinancialChildLvAdapter(getActivity(), financialChildLvVo.getData());
						childListView.setAdapter(childLvAdapter);
					} else if (intcode1 == 400) {
						ToastUtil.show(getActivity(), "数据返回失败");
					}
				}
				break;
			case 3:
				// Reads the banner from the mFinancialBannerVo field rather than msg.obj; every
				// sender stores the field before posting, so the two match.
				viewFlow.setAdapter(new Second_ImageAdapter(getActivity(), mFinancialBannerVo.getData()));
				viewFlow.setmSideBuffer(4);
				break;
			case 4:
				// Every loader that shows the progress dialog ends with a what 4 message, and each
				// branch below removes the dialog.
				FinancialDataVo fdd = (FinancialDataVo) msg.obj;
				// No data object (an empty cache) is shown as a failed load.
				int code = fdd != null ? fdd.getCode() : -1;
				// Success: the list height is recalculated from its children so the full list lays
				// out inside the surrounding scroll view.
				if (code == 200) {
					dialog.removeDialog();
					adapter = new ThridAdapter(getActivity(), fdd.getData());
					lv.setAdapter(adapter);
					AppConfig.setListViewHeightBasedOnChildren(lv);
				} else if (code == 0) {
					getCacheFx();
					ToastUtil.show(getActivity(), "无网络连接");
					dialog.removeDialog();
				} else {
					ToastUtil.show(getActivity(), "获取数据失败");
					dialog.removeDialog();
				}
				break;
			default:
				break;
			}
		};
	};

	/**
	 * One listener, the fragment itself, serves every button, so onClick dispatches on the view
	 * id; the child list gets its own listener below.
	 */
	public void initClick() {
		lv.setOnItemClickListener(this);
		menuBtn.setOnClickListener(this);
		no_show.setOnClickListener(this);
		rl1.setOnClickListener(this);
		rl2.setOnClickListener(this);
		rl3.setOnClickListener(this);
		rl4.setOnClickListener(this);
		rl5.setOnClickListener(this);
		rl6.setOnClickListener(this);
		rl7.setOnClickListener(this);
		rl8.setOnClickListener(this);
		rl9.setOnClickListener(this);
		rl10.setOnClickListener(this);
		rl11.setOnClickListener(this);
		rl111.setOnClickListener(this);
		rl12.setOnClickListener(this);
		financial_dialog_content.setOnClickListener(this);
		financial_dialog_colse.setOnClickListener(this);
		back_menubtns.setOnClickListener(this);
		back_menubtn.setOnClickListener(this);
		childListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Flags are read again from preferences on each tap, so a login or setup done in
				// another screen takes effect without rebuilding the fragment.
				userid = SharedPreferencesUtils.getString(getActivity(), "userid", null);
				isbinding = SharedPreferencesUtils.getString(getActivity(), "isbinding", null);
				isbank = SharedPreferencesUtils.getString(getActivity(), "isbank", null);
				token = SharedPreferencesUtils.getString(getActivity(), "token", null);
				// Row details are read from mFinancialChildLvVo at the tapped position before any
				// check, so they come from the last successful category fetch.
				String id=mFinancialChildLvVo.getData().get(position).getId();
				int userauth = mFinancialChildLvVo.getData().get(position).getUserauth();
				String Join_rule = mFinancialChildLvVo.getData().get(position).getJoin_rule();
				String Isparmas = mFinancialChildLvVo.getData().get(position).getIsparmas();
				String Parmas_content = mFinancialChildLvVo.getData().get(position).getParmas_content();
				UmengUtil.add_disc(getActivity(), "category", id);
				// Gate order: login and token, then isbinding, then isbank, then the product's
				// userauth. A flag that is neither "0" nor "1" matches no branch and the tap does
				// nothing.
				if (userid != null && !"".equals(userid) && token != null && !"".equals(token)) {
					if ("0".equals(isbinding)) {
						ToastUtil.show(getActivity(), "玩转信用,请先认证");
						Intent to_bindbank = new Intent(getActivity(), RegisterYiActivity.class);
						startActivity(to_bindbank);
					} else if ("1".equals(isbinding)) {
						if ("0".equals(isbank)) {
							ToastUtil.show(getActivity(), "玩转信用,请先认证");
							Intent to_shouquan = new Intent(getActivity(), RegisterShouquanActivity.class);
							startActivity(to_shouquan);
						} else if ("1".equals(isbank)) {
							// userauth 0 shows the non-cancelable join-rule dialog, using the
							// product's rule text when it is present and a fixed message when it
							// is not.
							if (userauth == 0) {
								builder.setCancelable(false);
								if (!"".equals(Join_rule) && Join_rule != null) {
									financial_dialog_content.setText(Join_rule);
								} else {
									financial_dialog_content.setText("您的信用分不满足要求");
								}
								ad = builder.show();
							} else if (userauth == 1) {
								UmengUtil.add_disc(getActivity(), "category", id);
								Intent to_webview = new Intent(getActivity(), WebViewActivity.class);
								to_webview.putExtra("title", mFinancialChildLvVo.getData().get(position).getTitle());
								// Isparmas "0" opens the plain link; "1" appends stored preference
								// values named by Parmas_content.
								if ("0".equals(Isparmas)) {
									to_webview.putExtra("url", mFinancialChildLvVo.getData().get(position).getLink());
									startActivity(to_webview);
								} else if ("1".equals(Isparmas)) {
									// Each comma-separated name becomes "&name=value", using the
									// preference stored under that name. For example,
									// "userid,token" turns link L into L&userid=<stored
									// userid>&token=<stored token>.
									String[] str = Parmas_content.split(",");
									StringBuffer sb = new StringBuffer();
									for (int i = 0; i < str.length; i++) {
										sb.append("&").append(str[i]).append("=")
												.append(SharedPreferencesUtils.getString(getActivity(), str[i], null));
									}
									to_webview.putExtra("url",mFinancialChildLvVo.getData().get(position).getLink() + sb.toString());
									startActivity(to_webview);
								}
							}
						}
					}
				} else {
					startActivity(new Intent(getActivity(), BeginActivity.class));
				}
			}
		});
	}

	/**
	 * Dismisses a showing popup and drops the window so it is rebuilt on next use; returning false
	 * leaves the touch event unconsumed.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.financial_dialog_colse:
			// The dialog view must be detached from its old parent here; otherwise the next
			// builder.show() would try to add a view that already has a parent.
			ad.dismiss();
			((ViewGroup) financial_dialog.getParent()).removeView(financial_dialog);
			break;
		// Fetching buttons share one pattern: check the login, check the network, start a thread
		// that requests FINANCIAL_GROUP with this button's category argument, then switch the
		// popup to the list layout right away, before the result arrives.
		case R.id.financial_popu_111rb:
			// Uses the userid field from the last refresh, not a fresh preference read.
			if (userid != null && !"".equals(userid)) {
				int netWorkType = CommonUtil.isNetworkAvailable(getActivity());
				// Only the values 1, 2 or 3 from isNetworkAvailable count as online; anything else
				// shows the no-network toast and starts no request.
				if (netWorkType == 1 || netWorkType == 2 || netWorkType == 3) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							String json = ParserJsonUtil.getFinancial_liv(getActivity(),
									InternetURL.FINANCIAL_GROUP,
									SharedPreferencesUtils.getString(getActivity(), "token", null)
									, SharedPreferencesUtils.getString(getActivity(), "userid", null),
									"21", 2);
							try {
								// Only codes 200 and 400 reach the handler; any other code, or a
								// body without a code, leaves the child list showing its previous
								// rows.
								int code = new JSONObject(json).getInt("code");
								if (code == 200) {
									mFinancialChildLvVo = GsonUtils.fromJson(json, FinancialChildLvVo.class);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = mFinancialChildLvVo;
									handler.sendMessage(msg);
								} else if (code == 400) {
									FinancialChildLvVo fv = new FinancialChildLvVo();
									fv.setCode(code);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = fv;
									handler.sendMessage(msg);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}).start();
					// Shows the list layout (show) and hides the alternative layout (no) while the
					// request runs in the background.
					no.setVisibility(View.GONE);
					show.setVisibility(View.VISIBLE);
					imags.setVisibility(View.VISIBLE);
					financial_noshow.setVisibility(View.VISIBLE);
					rl111.setChecked(true);
				} else {
					ToastUtil.show(getActivity(), "无网络连接");
				}
			} else {
				startActivity(new Intent(getActivity(), BeginActivity.class));
			}
			break;
		case R.id.financial_popu_1rb:
			if (userid != null && !"".equals(userid)) {
				int netWorkType = CommonUtil.isNetworkAvailable(getActivity());
				if (netWorkType == 1 || netWorkType == 2 || netWorkType == 3) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								String json = ParserJsonUtil.getFinancial_liv(getActivity(),
										InternetURL.FINANCIAL_GROUP,
										SharedPreferencesUtils.getString(getActivity(), "token", null)
										, SharedPreferencesUtils.getString(getActivity(), "userid", null),
										"1", 2);
								int code = new JSONObject(json).getInt("code");
								if (code == 200) {
									mFinancialChildLvVo = GsonUtils.fromJson(json, FinancialChildLvVo.class);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = mFinancialChildLvVo;
									handler.sendMessage(msg);
								} else if (code == 400) {
									FinancialChildLvVo fv = new FinancialChildLvVo();
									fv.setCode(code);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = fv;
									handler.sendMessage(msg);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}).start();
					no.setVisibility(View.GONE);
					show.setVisibility(View.VISIBLE);
					imags.setVisibility(View.VISIBLE);
					financial_noshow.setVisibility(View.VISIBLE);
					rl1.setChecked(true);
				} else {
					ToastUtil.show(getActivity(), "无网络连接");
				}
			} else {
				startActivity(new Intent(getActivity(), BeginActivity.class));
			}
			break;
		// Non-fetching buttons only swap to the no layout and check themselves; they start no
		// request and leave the child adapter unchanged.
		case R.id.financial_popu_2rb:
			if (userid != null && !"".equals(userid)) {
				no.setVisibility(View.VISIBLE);
				show.setVisibility(View.GONE);
				imags.setVisibility(View.VISIBLE);
				financial_noshow.setVisibility(View.VISIBLE);
				rl2.setChecked(true);
			} else {
				startActivity(new Intent(getActivity(), BeginActivity.class));
			}
			break;
		case R.id.financial_popu_3rb:
			if (userid != null && !"".equals(userid)) {
				int netWorkType = CommonUtil.isNetworkAvailable(getActivity());
				if (netWorkType == 1 || netWorkType == 2 || netWorkType == 3) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							String json = ParserJsonUtil.getFinancial_liv(getActivity(),
									InternetURL.FINANCIAL_GROUP,
									SharedPreferencesUtils.getString(getActivity(), "token", null)
									, SharedPreferencesUtils.getString(getActivity(), "userid", null),
									"3", 2);
							try {
								int code = new JSONObject(json).getInt("code");
								if (code == 200) {
									mFinancialChildLvVo = GsonUtils.fromJson(json, FinancialChildLvVo.class);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = mFinancialChildLvVo;
									handler.sendMessage(msg);
								} else if (code == 400) {
									FinancialChildLvVo fv = new FinancialChildLvVo();
									fv.setCode(code);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = fv;
									handler.sendMessage(msg);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}).start();
					no.setVisibility(View.GONE);
					show.setVisibility(View.VISIBLE);
					imags.setVisibility(View.VISIBLE);
					financial_noshow.setVisibility(View.VISIBLE);
					rl3.setChecked(true);
				} else {
					ToastUtil.show(getActivity(), "无网络连接");
				}
			} else {
				startActivity(new Intent(getActivity(), BeginActivity.class));
			}
			break;
		case R.id.financial_popu_4rb:
			if (userid != null && !"".equals(userid)) {
				int netWorkType = CommonUtil.isNetworkAvailable(getActivity());
				if (netWorkType == 1 || netWorkType == 2 || netWorkType == 3) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							String json = ParserJsonUtil.getFinancial_liv(getActivity(),
									InternetURL.FINANCIAL_GROUP,
									SharedPreferencesUtils.getString(getActivity(), "token", null)
									, SharedPreferencesUtils.getString(getActivity(), "userid", null),
									"14", 2);
							try {
								int code = new JSONObject(json).getInt("code");
								if (code == 200) {
									mFinancialChildLvVo = GsonUtils.fromJson(json, FinancialChildLvVo.class);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = mFinancialChildLvVo;
									handler.sendMessage(msg);
								} else if (code == 400) {
									FinancialChildLvVo fv = new FinancialChildLvVo();
									fv.setCode(code);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = fv;
									handler.sendMessage(msg);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}).start();
					show.setVisibility(View.VISIBLE);
					no.setVisibility(View.GONE);
					imags.setVisibility(View.VISIBLE);
					financial_noshow.setVisibility(View.VISIBLE);
					rl4.setChecked(true);
				} else {
					ToastUtil.show(getActivity(), "无网络连接");
				}
			} else {
				startActivity(new Intent(getActivity(), BeginActivity.class));
			}
			break;
		case R.id.financial_popu_5rb:
			if (userid != null && !"".equals(userid)) {
				no.setVisibility(View.VISIBLE);
				show.setVisibility(View.GONE);
				imags.setVisibility(View.VISIBLE);
				financial_noshow.setVisibility(View.VISIBLE);
				rl5.setChecked(true);
			} else {
				startActivity(new Intent(getActivity(), BeginActivity.class));
			}
			break;
		case R.id.financial_popu_6rb:
			if (userid != null && !"".equals(userid)) {
				no.setVisibility(View.VISIBLE);
				show.setVisibility(View.GONE);
				imags.setVisibility(View.VISIBLE);
				financial_noshow.setVisibility(View.VISIBLE);
				rl6.setChecked(true);
			} else {
				startActivity(new Intent(getActivity(), BeginActivity.class));
			}
			break;
		case R.id.financial_popu_7rb:
			if (userid != null && !"".equals(userid)) {
				no.setVisibility(View.VISIBLE);
				show.setVisibility(View.GONE);
				imags.setVisibility(View.VISIBLE);
				financial_noshow.setVisibility(View.VISIBLE);
				rl7.setChecked(true);
			} else {
				startActivity(new Intent(getActivity(), BeginActivity.class));
			}
			break;
		case R.id.financial_popu_8rb:
			if (userid != null && !"".equals(userid)) {
				no.setVisibility(View.VISIBLE);
				show.setVisibility(View.GONE);
				imags.setVisibility(View.VISIBLE);
				financial_noshow.setVisibility(View.VISIBLE);
				rl8.setChecked(true);
			} else {
				startActivity(new Intent(getActivity(), BeginActivity.class));
			}
			break;
		case R.id.financial_popu_9rb:
			if (userid != null && !"".equals(userid)) {
				int netWorkType = CommonUtil.isNetworkAvailable(getActivity());
				if (netWorkType == 1 || netWorkType == 2 || netWorkType == 3) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							String json = ParserJsonUtil.getFinancial_liv(getActivity(),
									InternetURL.FINANCIAL_GROUP,
									SharedPreferencesUtils.getString(getActivity(), "token", null)
									, SharedPreferencesUtils.getString(getActivity(), "userid", null),
									"16", 2);
							try {
								int code = new JSONObject(json).getInt("code");
								if (code == 200) {
									mFinancialChildLvVo = GsonUtils.fromJson(json, FinancialChildLvVo.class);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = mFinancialChildLvVo;
									handler.sendMessage(msg);
								} else if (code == 400) {
									FinancialChildLvVo fv = new FinancialChildLvVo();
									fv.setCode(code);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = fv;
									handler.sendMessage(msg);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}).start();
					show.setVisibility(View.VISIBLE);
					no.setVisibility(View.GONE);
					imags.setVisibility(View.VISIBLE);
					financial_noshow.setVisibility(View.VISIBLE);
					rl9.setChecked(true);
				} else {
					ToastUtil.show(getActivity(), "无网络连接");
				}
			} else {
				startActivity(new Intent(getActivity(), BeginActivity.class));
			}
			break;
		case R.id.financial_popu_10rb:
			if (userid != null && !"".equals(userid)) {
				no.setVisibility(View.VISIBLE);
				show.setVisibility(View.GONE);
				imags.setVisibility(View.VISIBLE);
				financial_noshow.setVisibility(View.VISIBLE);
				rl10.setChecked(true);
			} else {
				startActivity(new Intent(getActivity(), BeginActivity.class));
			}
			break;
		case R.id.financial_popu_11rb:
			if (userid != null && !"".equals(userid)) {
				show.setVisibility(View.GONE);
				no.setVisibility(View.VISIBLE);
				imags.setVisibility(View.VISIBLE);
				financial_noshow.setVisibility(View.VISIBLE);
				rl11.setChecked(true);
			} else {
				startActivity(new Intent(getActivity(), BeginActivity.class));
			}
			break;
		case R.id.financial_popu_12rb:
			if (userid != null && !"".equals(userid)) {
				no.setVisibility(View.VISIBLE);
				show.setVisibility(View.GONE);
				imags.setVisibility(View.VISIBLE);
				financial_noshow.setVisibility(View.VISIBLE);
				rl12.setChecked(true);
			} else {
				startActivity(new Intent(getActivity(), BeginActivity.class));
			}
			break;
		case R.id.financial_back_btn:
			// Assumes the popup window exists, which holds because these buttons are only
			// reachable inside it once showPupupWindow has built it.
			mPopupWindow.dismiss();
			break;
		case R.id.financial_back_btns:
			mPopupWindow.dismiss();
			break;
		case R.id.third_main_two_menubtn:
			// Opens the category popup, building it on first use.
			showPupupWindow();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, final View v, int position, long arg3) {
		// Row data comes from mFinancialDataVo, so its list must be the one bound to lv; server
		// data, cached data and sample data all store their object there before posting.
		int userauth = mFinancialDataVo.getData().get(position).getUserauth();
		String Isparmas = mFinancialDataVo.getData().get(position).getIsparmas();
		String Parmas_content = mFinancialDataVo.getData().get(position).getParmas_content();
		String Join_rule = mFinancialDataVo.getData().get(position).getJoin_rule();
		userid = SharedPreferencesUtils.getString(getActivity(), "userid", null);
		isbinding = SharedPreferencesUtils.getString(getActivity(), "isbinding", null);
		isbank = SharedPreferencesUtils.getString(getActivity(), "isbank", null);
		token = SharedPreferencesUtils.getString(getActivity(), "token", null);
		// Same gate order as the child list: login and token, then isbinding, then isbank, then
		// userauth.
		if (userid != null && !"".equals(userid) && token != null && !"".equals(token)) {
			if ("0".equals(isbinding)) {
				ToastUtil.show(getActivity(), "玩转信用,请先认证");
				Intent to_bindbank = new Intent(getActivity(), RegisterYiActivity.class);
				startActivity(to_bindbank);
			} else if ("1".equals(isbinding)) {
				if ("0".equals(isbank)) {
					ToastUtil.show(getActivity(), "玩转信用,请先认证");
					Intent to_shouquan = new Intent(getActivity(), RegisterShouquanActivity.class);
					startActivity(to_shouquan);
				} else if ("1".equals(isbank)) {
					if (userauth == 0) {
						builder.setCancelable(false);
						if (!"".equals(Join_rule) && Join_rule != null) {
							financial_dialog_content.setText(Join_rule);
						} else {
							financial_dialog_content.setText("您的信用分不满足要求");
						}
						ad = builder.show();
					} else if (userauth == 1) {
						String id=mFinancialDataVo.getData().get(position).getId();
						// Logs the tap under "card", whereas child-list taps use "category".
						UmengUtil.add_disc(getActivity(), "card", id);
						Intent to_webview = new Intent(getActivity(), WebViewActivity.class);
						to_webview.putExtra("title", mFinancialDataVo.getData().get(position).getTitle());
						if ("0".equals(Isparmas)) {
							to_webview.putExtra("url", mFinancialDataVo.getData().get(position).getLink());
							startActivity(to_webview);
						} else if ("1".equals(Isparmas)) {
							// Builds the same "&name=value" suffix from stored preferences as the
							// child-list handler, then appends it to this product's link.
							String[] str = Parmas_content.split(",");
							StringBuffer sb = new StringBuffer();
							for (int i = 0; i < str.length; i++) {
								sb.append("&").append(str[i]).append("=")
										.append(SharedPreferencesUtils.getString(getActivity(), str[i], null));
							}
							to_webview.putExtra("url",
									mFinancialDataVo.getData().get(position).getLink() + sb.toString());
							startActivity(to_webview);
						}
					}
				}
			}
		} else {
			startActivity(new Intent(getActivity(), BeginActivity.class));
		}
	}

	public void initPopuWindow(View view) {
		// The popup spans the full screen width and is 360 px shorter than the screen; on a 1080 ×
		// 1920 screen that gives a 1080 × 1560 window.
		mPopupWindow = new PopupWindow(view, screen_width, screen_height - 360);
		mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionsheet_bottom_selector));
		// Outside touches together with a background drawable let the window dismiss itself when
		// the user taps outside it.
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.update();
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setAnimationStyle(R.style.popupAnimation);
		view.setFocusableInTouchMode(true);
	}

	private void showPupupWindow() {
		// The window is built lazily so the screen size from onCreateView is already known.
		if (mPopupWindow == null) {
			initPopuWindow(showPupWindow);
		}
		// The slide animation restarts on the content each time the popup opens.
		showPupWindow.setAnimation(animation);
		showPupWindow.startAnimation(animation);
		// Centred over the ids layout, which supplies the window token from the fragment's view
		// tree.
		mPopupWindow.showAtLocation(ids, Gravity.CENTER, 0, 0);
	}

	/**
	 * Picks the data source from the stored login. A logged-in user with network fetches the list
	 * and the banner from the server, a logged-in user without network loads them from ACache, and
	 * a user without a userid or token gets SampleData.
	 */
	public void getData() {
		userid = SharedPreferencesUtils.getString(getActivity(), "userid", null);
		isbinding = SharedPreferencesUtils.getString(getActivity(), "isbinding", null);
		isbank = SharedPreferencesUtils.getString(getActivity(), "isbank", null);
		token = SharedPreferencesUtils.getString(getActivity(), "token", null);
		// Network state is read once here and applies to both the list and banner fetches.
		int netWorkType = CommonUtil.isNetworkAvailable(getActivity());
		if (userid != null && !"".equals(userid) && token != null && !"".equals(token)) {
			if ("".equals(userid) && (userid == null || "".equals(token))
					&& (token == null || !"1".equals(isbank) || !"1".equals(isbinding))) {
				if ("".equals(userid) && (userid == null || "".equals(token))
						&& (token == null || !"0".equals(isbank) || !"0".equals(isbinding))) {
					if ("".equals(userid) && (userid == null || "".equals(token))
							&& (token == null || !"1".equals(isbank) || !"0".equals(isbinding))) {
						if ("".equals(userid) && (userid == null || "".equals(token))
								&& (token == null || !"0".equals(isbank) || !"1".equals(isbinding))) {
							if (userid != null || !"".equals(userid) && token != null || !"".equals(token)) {//测试数据
								setData();
								setBanners();
								Log.i("mytag", "694--+++");
							}
						} else {//测试数据
							setData();
							setBanners();
							Log.i("mytag", "690--+++");
						}
					} else {//测试数据
						setData();
						setBanners();
						Log.i("mytag", "686--+++");
					}
				} else {//测试数据
					setData();
					setBanners();
					Log.i("mytag", "682--+++");
				}
			} else if (netWorkType == 1 || netWorkType == 2 || netWorkType == 3) {
				// List and banner are fetched on separate threads, so either may reach the handler
				// first.
				getDatas(userid, token);
				getBanner(token, userid);
			} else {
				getCacheFx();
			}
		} else {
			// Users without a full login see sample products and banners instead of server data.
			setData();
			setBanners();
			Log.i("mytag", "675--+++");
		}
	}

	/**
	 * Shows the progress dialog and fetches FINANCIAL_DATA on a worker thread; every path posts a
	 * what 4 message, so the dialog is always removed by the handler.
	 */
	public void getDatas(final String uid, final String tok) {
		dialog.loadDialog();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String json = ParserJsonUtil.getFinancialBnner(getActivity(), InternetURL.FINANCIAL_DATA, tok, uid);
				// An empty or null body is treated as no network and posted as code 0, which makes
				// the handler fall back to the cache.
				if (json != null && !"".equals(json)) {
					try {
						int code = new JSONObject(json).getInt("code");
						if (code == 200) {
							// Only a 200 body is cached, so the cache always holds the last
							// successful response.
							mCache.put(AppConfig.CACHE_FX, json);
							mFinancialDataVo = GsonUtils.fromJson(json, FinancialDataVo.class);
							Message msg = new Message();
							msg.what = 4;
							msg.obj = mFinancialDataVo;
							handler.sendMessage(msg);
						} else {
							FinancialDataVo fd = new FinancialDataVo();
							fd.setCode(code);
							Message msg = new Message();
							msg.what = 4;
							msg.obj = fd;
							handler.sendMessage(msg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// A body without its code is shown as a failed load.
						FinancialDataVo fd = new FinancialDataVo();
						fd.setCode(-1);
						handler.obtainMessage(4, fd).sendToTarget();
					}
				} else {
					FinancialDataVo fdd = new FinancialDataVo();
					fdd.setCode(0);
					Message msg = new Message();
					msg.what = 4;
					msg.obj = fdd;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * Fetches the banner on a worker thread; only a 200 response is cached and posted, so any
	 * other result leaves the current banner in place.
	 */
	public void getBanner(final String toke, final String uidd) {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String json = ParserJsonUtil.getFinancialBnner(getActivity(), InternetURL.FINANCIAL_BANNER, toke, uidd);
				try {
					int code = new JSONObject(json).getInt("code");
					if (code == 200) {
						mCache.put(AppConfig.CACHE_FXIMAGE, json);
						mFinancialBannerVo = GsonUtils.fromJson(json, FinancialBannerVo.class);
						Message msg = new Message();
						msg.what = 3;
						msg.obj = mFinancialBannerVo;
						handler.sendMessage(msg);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Fills the banner from SampleData; the object is stored in the field before posting, because
	 * the handler reads the field.
	 */
	public void setBanners() {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				mFinancialBannerVo = new FinancialBannerVo();
				mFinancialBannerVo.setData(SampleData.setBanner());
				Message msg = new Message();
				msg.what = 3;
				msg.obj = mFinancialBannerVo;
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Sample list for users who are not logged in. The code is set to 200 so the handler takes its
	 * success branch and removes the progress dialog started here.
	 */
	public void setData() {
		dialog.loadDialog();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				mFinancialDataVo = new FinancialDataVo();
				mFinancialDataVo.setCode(200);
				mFinancialDataVo.setData(SampleData.setFinancialData());
				Message msg = new Message();
				msg.what = 4;
				msg.obj = mFinancialDataVo;
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Offline path: two threads read the cached list and banner JSON saved by getDatas and
	 * getBanner.
	 */
	public void getCacheFx() {
		dialog.loadDialog();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String jsoncache = mCache.getAsString(AppConfig.CACHE_FX);
				// The list message is posted even if the cache is empty, so the handler can remove
				// the progress dialog and report the failure.
				mFinancialDataVo = GsonUtils.fromJson(jsoncache, FinancialDataVo.class);
				Message msg = new Message();
				msg.what = 4;
				msg.obj = mFinancialDataVo;
				handler.sendMessage(msg);
			}
		}).start();
		// The banner is read on its own thread, independently of the list.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String Fx_imageCache = mCache.getAsString(AppConfig.CACHE_FXIMAGE);
				mFinancialBannerVo = GsonUtils.fromJson(Fx_imageCache, FinancialBannerVo.class);
				// Without a cached banner the banner stays as it is, as after a failed getBanner.
				if (mFinancialBannerVo != null) {
					Message msg = new Message();
					msg.what = 3;
					msg.obj = mFinancialBannerVo;
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Ends the "Discover" page period in MobclickAgent; onResume starts it again, so the two
		// calls stay paired across the fragment's visible span.
		MobclickAgent.onPageEnd("Discover");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Discover");
	}
}
