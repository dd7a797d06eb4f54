/*
 * Lets a user type feedback of up to 200 characters and posts it, with the stored userid, username
 * and token, to the suggestion endpoint; on a code-200 reply it saves the returned token and opens
 * the success screen. onCreate sets the layout, publishes itself in the static instance so the
 * success screen can finish it, then runs initview before initClick, because the listeners attach
 * to views that initview looks up. Submitting checks the network state, then checks for non-empty
 * trimmed text, shows a progress dialog and removes it again in every callback branch. CommitData
 * is a separate background-thread path that only logs the reply.
 */
package com.pellatec.smallcredit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pellatec.smallcredit.MainApplication.MainApplication;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.dialog.widget.CProgressDialog;
import com.pellatec.smallcredit.util.AppConfig;
import com.pellatec.smallcredit.util.CommonUtil;
import com.pellatec.smallcredit.util.GsonUtils;
import com.pellatec.smallcredit.util.ParserJsonUtil;
import com.pellatec.smallcredit.util.PromptManager;
import com.pellatec.smallcredit.util.SharedPreferencesUtils;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.smallcredit.utils.net.HttpParams;
import com.pellatec.smallcredit.utils.net.InternetURL;
import com.pellatec.smallcredit.vo.MySuggest;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class SuggestionActivity extends Activity implements View.OnClickListener {
	private LinearLayout mLine;
	private Button imgback, btn;// 点击按钮
	private TextView text_view;// 字符计数
	private EditText edit_text;// 内容
	private int BigIndex = 200;// 总字数
	/**
	 * Public and static so that SuggestSussessActivity can finish this screen after a successful
	 * submit.
	 */
	public static SuggestionActivity instance = null;// 用于主动finish
	private CProgressDialog mDialog; 
	
	LayoutInflater inflater ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainApplication.getInstance().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.suggestion_activity);
		
		instance = this;// 用于主动finish
		initview();
		initClick();
	}

	public void initview() {
		
		mDialog = new CProgressDialog(this);
		
		imgback = (Button) findViewById(R.id.suggestion_imgback);
		btn = (Button) findViewById(R.id.suggestion_btn);
		edit_text = (EditText) findViewById(R.id.suggestion_ed1);

		text_view = (TextView) findViewById(R.id.suggestion_tv1);
		mLine = (LinearLayout) findViewById(R.id.suggestion_id);

	}

	public void initClick() {
		imgback.setOnClickListener(this);
		btn.setOnClickListener(this);
		edit_text.addTextChangedListener(new EditTextWatcher());
		mLine.setOnClickListener(this);

	}
	MySuggest mSug;
	@Override
	public void onClick(View v) {
		// Read on every click, before the switch, and trimmed so that input made only of
		// whitespace counts as empty.
		String text = edit_text.getText().toString().trim();// 用户输入的反馈内容
		switch (v.getId()) {
		case R.id.suggestion_imgback:
			finish();
			break;
		case R.id.suggestion_id:
			AppConfig.CloseKey(SuggestionActivity.this, v);
			break;
		// 问题反馈
		case R.id.suggestion_btn:
			int isnet=CommonUtil.isNetworkAvailable(SuggestionActivity.this);
			// Only network states 1, 2 or 3 allow a submit; any other value from
			// isNetworkAvailable shows the no-network prompt and sends nothing.
			if(isnet==1||isnet==2||isnet==3){
				
			if (!("".equalsIgnoreCase(text)) && text != null) {
				
				AjaxParams params = new AjaxParams();
				// Each value is read from SharedPreferences with a null default, so a missing
				// userid, username or token is passed as null.
				params.put("userid", SharedPreferencesUtils.getString(SuggestionActivity.this, "userid", null));
				params.put("username", SharedPreferencesUtils.getString(SuggestionActivity.this, "username", null));
				params.put("token", SharedPreferencesUtils.getString(SuggestionActivity.this, "token", null));
				params.put("content", text);
				FinalHttp fh=new FinalHttp();
				// Shown before the post starts; every onFailure and onSuccess branch below removes
				// it, so the dialog never stays up after a reply.
				mDialog.loadDialog();
				fh.post(InternetURL.MY_SUGGESTION, params, new AjaxCallBack<String>(){

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						Log.i("mytag", strMsg);
						ToastUtil.show(SuggestionActivity.this, "\u63d0\u4ea4\u6570\u636e\u5931\u8d25");
						mDialog.removeDialog();
					}

					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						// An empty reply body is handled like a network failure and shows the same
						// failure toast.
						if (!"".equals(t.toString()) && t.toString() != null) {
							// 解析json数据
							mSug = GsonUtils.fromJson(t.toString(), MySuggest.class);

							// Only code 200 counts as success: the returned token overwrites the
							// stored one for later requests, then this screen is replaced by the
							// success screen.
							if (mSug.getCode() == 200) {
								ToastUtil.show(SuggestionActivity.this, mSug.getInfo());
								SharedPreferencesUtils.saveString(SuggestionActivity.this, "token", mSug.getToken());

								Intent it = new Intent(SuggestionActivity.this, SuggestSussessActivity.class);
								startActivity(it);
								finish();
								mDialog.removeDialog();
							}else if(mSug.getCode()== 400){
								ToastUtil.show(SuggestionActivity.this, mSug.getInfo());
								mDialog.removeDialog();
							}else {
								ToastUtil.show(SuggestionActivity.this, mSug.getInfo());
								mDialog.removeDialog();
							}
						} else {
							ToastUtil.show(SuggestionActivity.this, "\u63d0\u4ea4\u6570\u636e\u5931\u8d25");
							mDialog.removeDialog();
						}
					}
					
				});
			} else {
				Toast.makeText(this, "\u5bf9\u4e0d\u8d77\uff0c\u610f\u89c1\u53cd\u9988\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
			}
			}else{
				PromptManager.showNoNetWork(SuggestionActivity.this);
			}
			break;
		}
	}

	public class EditTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable arg0) {
			String edit = edit_text.getText().toString();
			edit_text.setVisibility(View.VISIBLE);
			// Example: at 150 characters the counter shows 150/200 plus its suffix. A paste that
			// reaches 230 characters is cut to the first 200 with the cursor at the end; that
			// setText fires this watcher again, and the second pass takes this branch and updates
			// the counter.
			if (edit.length() <= BigIndex) {
				text_view.setText(edit.length() + "/" + BigIndex + "\u5b57");
			} else {
				// 超出字数上限时截断
				edit_text.setText(edit.substring(0, BigIndex));
				edit_text.setSelection(edit.substring(0, BigIndex).length());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		}

	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};
	
	/**
	 * Builds a sign from the userid and text, then posts both through ParserJsonUtil on a new
	 * thread, so the request stays off the main thread; the reply is only logged.
	 */
	public void CommitData(final String text){
		new Thread(new Runnable() {
			@Override
			public void run() {
				String sign = HttpParams.CommitSuggestion(SharedPreferencesUtils.getString(SuggestionActivity.this, "userid", null),
						text);
				String json = ParserJsonUtil.CommitSuggestion(SuggestionActivity.this,
						InternetURL.MY_SUGGESTION, SharedPreferencesUtils.getString(SuggestionActivity.this, "userid", null),
						text, sign);
				Log.i("mytag", "\u610f\u89c1==="+json);
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		finish();
		// Cleared only if it still points to this object, so that a newer instance set by a later
		// onCreate is not wiped out when an older one is destroyed.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
