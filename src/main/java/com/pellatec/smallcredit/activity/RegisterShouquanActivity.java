/*
 * Runs the authorisation step of registration: the authorise button is enabled only while the
 * consent box is ticked, and each authorisation document can be opened in a web view. Submitting
 * runs the request on a background thread, which turns the reply into a UserShouQuan and posts it
 * as message 1 to the handler. The handler was created on the main thread, so it runs there. A
 * reply with errno 200 stores the binding flags, opens the main screen and closes this one; any
 * other reply shows its errmsg. The progress dialog goes up before the thread starts and every
 * handler branch removes it.
 */
package com.pellatec.smallcredit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pellatec.smallcredit.MainApplication.MainApplication;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.dialog.widget.CProgressDialog;
import com.pellatec.smallcredit.util.AppConfig;
import com.pellatec.smallcredit.util.CommonUtil;
import com.pellatec.smallcredit.util.GsonUtils;
import com.pellatec.smallcredit.util.ParserJsonUtil;
import com.pellatec.smallcredit.util.PromptManager;
import com.pellatec.smallcredit.util.SharedPreferencesUtils;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.smallcredit.util.UmengUtil;
import com.pellatec.smallcredit.utils.net.HttpParams;
import com.pellatec.smallcredit.utils.net.InternetURL;
import com.pellatec.smallcredit.vo.UserShouQuan;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册授权页面
 */

public class RegisterShouquanActivity extends Activity implements View.OnClickListener {
	private Button backBtn;
	private Button shouqunBtn;
	private String register;
	private CheckBox cb;
	private CProgressDialog mDialog;
	private TextView textZhongZhiCheng;
	private TextView textZhongChengXin;
	private TextView textZhongChengXin2;
	private TextView textKaoLa;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainApplication.getInstance().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register_shouquan);
		initView();
		initClick();
	}

	private void initClick() {
		backBtn.setOnClickListener(this);
		shouqunBtn.setOnClickListener(this);
		textZhongChengXin.setOnClickListener(this);
		textZhongChengXin2.setOnClickListener(this);
		textZhongZhiCheng.setOnClickListener(this);
		textKaoLa.setOnClickListener(this);

		// Keeps the authorise button enabled and drawn with anniu_an only while the box is ticked;
		// unticking disables it and switches to anniu_qian, so the consent check in onClick is a
		// second guard.
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (cb.isChecked()) {
					shouqunBtn.setEnabled(true);					
					shouqunBtn.setBackgroundResource(R.drawable.anniu_an);					
				} else {
					shouqunBtn.setEnabled(false);
					shouqunBtn.setBackgroundResource(R.drawable.anniu_qian);
				}
			}
		});

	}

	private void initView() {
		mDialog = new CProgressDialog(this);
		backBtn = (Button) findViewById(R.id.register_shouquan_backbtn);
		shouqunBtn = (Button) findViewById(R.id.register_shouquan_shouquanbtn);
		cb = (CheckBox) findViewById(R.id.register_success_dialog_t1v);
		textZhongZhiCheng = (TextView) findViewById(R.id.register_success_dialog_t2v);
		textZhongChengXin = (TextView) findViewById(R.id.register_success_dialog_t3v);
		textZhongChengXin2 = (TextView) findViewById(R.id.register_success_dialog_tvv);
		textKaoLa = (TextView) findViewById(R.id.register_success_dialog_t4v);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_shouquan_backbtn:
			finish();
			break;
		// Each document link calls getDesc with its own base URL; the t3v and tvv views both open
		// DESC_ZHONGCHENGXIN.
		case R.id.register_success_dialog_t2v: // 授权书
			getDesc(InternetURL.DESC_ZHONGZHICHENG);
			break;
		case R.id.register_success_dialog_tvv: // 授权书
			getDesc(InternetURL.DESC_ZHONGCHENGXIN);
			break;
		case R.id.register_success_dialog_t3v: // 授权书
			getDesc(InternetURL.DESC_ZHONGCHENGXIN);
			break;
		case R.id.register_success_dialog_t4v: // 授权书
			getDesc(InternetURL.DESC_KAOLA);
			break;
		case R.id.register_shouquan_shouquanbtn:
			int networkType = CommonUtil.isNetworkAvailable(RegisterShouquanActivity.this);
			// Only types 1, 2 and 3 from CommonUtil.isNetworkAvailable count as connected, here
			// and in the other checks; any other value shows the no-network prompt.
			if (networkType == 1 || networkType == 2 || networkType == 3) {
				if (!cb.isChecked()) {
					ToastUtil.show(this, "请授权");
				} else {
					// The click is logged to analytics before the request starts, so it is counted
					// even if the request later fails.
					UmengUtil.add_register(this, "auth", "click");
					ShouQuan();
				}
			} else {
				PromptManager.showNoNetWork(RegisterShouquanActivity.this);
			}

			break;
		}
	}

	public void getDesc(String url) {
		int netWork2 = CommonUtil.isNetworkAvailable(RegisterShouquanActivity.this);
		if (netWork2 == 1 || netWork2 == 2 || netWork2 == 3) {
			Intent to_shuoming = new Intent(RegisterShouquanActivity.this, WebViewActivity.class);
			// The saved userid is appended straight to the base URL; with no saved userid, the
			// default null is appended as the text null.
			to_shuoming.putExtra("url", url + SharedPreferencesUtils.getString(this, "userid", null));
			to_shuoming.putExtra("title", "授权书");
			startActivity(to_shuoming);
		} else {
			PromptManager.showNoNetWork(RegisterShouquanActivity.this);
		}
	}

	/* hanler发消息通知抓数据结果 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 1 is the only one handled, and its obj is always a UserShouQuan, either
			// parsed from the reply or built by the worker thread.
			switch (msg.what) {
			case 1: // 授权
				UserShouQuan us = (UserShouQuan) msg.obj;
				int errno = us.getErrno();
				if (errno == 200) {
					ToastUtil.show(RegisterShouquanActivity.this, "授权成功");
					UmengUtil.add_register(RegisterShouquanActivity.this, "auth", "success");
					// Both isbank and isbinding are written as 1 only on errno 200; nothing in
					// this class clears them.
					SharedPreferencesUtils.saveString(RegisterShouquanActivity.this, "isbank","1");
					SharedPreferencesUtils.saveString(RegisterShouquanActivity.this, "isbinding","1");
					Intent to_main = new Intent(RegisterShouquanActivity.this, MainActivity.class);
					startActivity(to_main);
					// finish() only schedules the end of the activity, so the dialog can still be
					// removed after it.
					RegisterShouquanActivity.this.finish();
					mDialog.removeDialog();
				} else {
					ToastUtil.show(RegisterShouquanActivity.this, us.getErrmsg());
					mDialog.removeDialog();
				}
				break;
			}
		}
	};

	// 授权
	public void ShouQuan() {

		int netWork2 = CommonUtil.isNetworkAvailable(RegisterShouquanActivity.this);
		if (netWork2 == 1 || netWork2 == 2 || netWork2 == 3) {
			// Only the handler takes the dialog down, so every path of the thread must post
			// message 1.
			mDialog.loadDialog();
			new Thread(new Runnable() {

				@Override
				public void run() {

					JSONObject js;
					try {
						// Each click runs on a new thread, so Looper.prepare is called once per
						// thread, as Looper requires.
						Looper.prepare();
						String userid = SharedPreferencesUtils.getString(RegisterShouquanActivity.this, "userid", null);

						// The sign is computed from the same userid and company value that are
						// sent with the request.
						String sign = HttpParams.UserShouQuan(userid, AppConfig.COMPANY_NUAM);
						String json = ParserJsonUtil.ShouQuan(RegisterShouquanActivity.this, InternetURL.USER_SHOUQUAN, userid, AppConfig.COMPANY_NUAM, sign);
						// Gson parses the reply before the empty check, but its result is used
						// only when errno is 200; other replies are rebuilt from the JSONObject
						// fields.
						UserShouQuan mUserShouQuan = GsonUtils.fromJson(json, UserShouQuan.class);
						if (json != null && !"".equals(json)) {
							js = new JSONObject(json);
							int errno = js.getInt("errno");
							String errmsg = js.getString("errmsg");
							// For example, errno 200 sends the Gson object, while errno 401 with
							// errmsg X sends a new UserShouQuan that carries 401 and X, and the
							// handler shows X.
							if (errno == 200) {
								Message msg = new Message();
								msg.what = 1;
								msg.obj = mUserShouQuan;
								handler.sendMessage(msg);
							} else {

								UserShouQuan u = new UserShouQuan();
								u.setErrno(errno);
								u.setErrmsg(errmsg);
								Message msg = new Message();
								msg.what = 1;
								msg.obj = u;
								handler.sendMessage(msg);

							}
						} else {
							// No body, as when the request failed, is shown as a failed authorisation.
							handler.obtainMessage(1, new UserShouQuan(0, "授权失败", 0, null)).sendToTarget();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// A body without its errno or errmsg is shown as a failed authorisation.
						handler.obtainMessage(1, new UserShouQuan(0, "授权失败", 0, null)).sendToTarget();
					}
				}
			}).start();
		} else {
			PromptManager.showNoNetWork(RegisterShouquanActivity.this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent.onPause here and onResume below pair with the activity lifecycle for
		// analytics sessions.
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
