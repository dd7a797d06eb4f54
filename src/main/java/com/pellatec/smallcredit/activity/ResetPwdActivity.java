/*
 * Lets the user set a new password after the forget-password step. The phone comes from the
 * launching intent, and the confirm button checks both fields before anything is sent. A worker
 * thread sends the phone and the MD5 of the new password, then passes the reply's code to the
 * main-thread handler as message 1. Code 200 opens login and closes this screen and the
 * find-password screen; 408 reports a wrong phone number, and every other code, including 0 for an
 * unreadable reply, reports failure.
 */
package com.pellatec.smallcredit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pellatec.smallcredit.MainApplication.MainApplication;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.ui.activities.findpassword.FindPwdActivity;
import com.pellatec.smallcredit.ui.activities.login.LoginActivity;
import com.pellatec.smallcredit.dialog.widget.CProgressDialog;
import com.pellatec.smallcredit.util.CommonUtil;
import com.pellatec.smallcredit.util.MD5Util;
import com.pellatec.smallcredit.util.ParserJsonUtil;
import com.pellatec.smallcredit.util.PromptManager;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.smallcredit.utils.net.InternetURL;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码页面（忘记密码点击验证后的页面）
 */

public class ResetPwdActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private EditText newPwd;
	private EditText newSurePwd;
	private Button sureBnt;
	private Intent intent;
	private CProgressDialog mDialog;
	private Button backbtn;
	private String phone;
	private boolean isLetter = false;
	private boolean isDigits = false;
	private LinearLayout mLine;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainApplication.getInstance().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.resetpwd);
		initView();
		intent = getIntent();
		// phone is read once and sent unchanged with the reset; it is null when the intent carries
		// no phone extra.
		phone = intent.getStringExtra("phone");
		initClick();
		mLine = (LinearLayout) findViewById(R.id.traceroute_rootview);
		// Tapping the root layout hides the soft keyboard, using the tapped view's window token.
		mLine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager)
						 getSystemService(Context.INPUT_METHOD_SERVICE);  
						 imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		});
	}

	private void initView() {
		mDialog = new CProgressDialog(this);
		newPwd = (EditText) findViewById(R.id.resetpwd_newpwd); 
		newSurePwd = (EditText) findViewById(R.id.resetpwd_newsurepwd); // 重新输入密码
		sureBnt = (Button) findViewById(R.id.resetpwd_surebtn); // 确定按钮
		backbtn = (Button) findViewById(R.id.resetpaw_backbtn);

	}

	private void initClick() {
		sureBnt.setOnClickListener(this);
		backbtn.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		buttonView.getId();
	}

	@Override
	public void onClick(View v) {

		// Both fields are trimmed on every click, so leading or trailing spaces are never part of
		// the password that is checked and sent.
		String newPassword = newPwd.getText().toString().trim();
		String newSurePassword = newSurePwd.getText().toString().trim();

		switch (v.getId()) {
		case R.id.resetpaw_backbtn: // 返回按钮
			finish();
			break;
		case R.id.resetpwd_surebtn: // 确定按钮
			int netWorkType = CommonUtil.isNetworkAvailable(ResetPwdActivity.this);
			if (netWorkType == 1 || netWorkType == 2 || netWorkType == 3) {
				// Checks run in a fixed order and stop at the first failure: empty new password,
				// empty confirmation, mismatch, length outside 8 to 16, then no letter.
				if ("".equals(newPassword) || newPassword == null) {
					ToastUtil.show(this, "请输入新密码");
					return;
				}
				if ("".equals(newSurePassword) || newSurePassword == null) {
					ToastUtil.show(this, "请输入确认密码");
					return;
				}
				if (!newPassword.equals(newSurePassword)) {
					ToastUtil.show(this, "两次密码不一致");
					return;
				}
				// Length is counted after trimming: abc1234 (7) is rejected, abc12345 (8) passes,
				// and any 17 characters are rejected.
				if (newPassword.length() < 8 || newPassword.length() > 16) {
					ToastUtil.show(this, "请输入密码为8-16位的数字、字母或符号");
					return;
				}
				// Only a letter is required: 12345678 passes the length check but fails here,
				// while abcdefgh goes on to the request.
				if (!isLette(newPassword)) {
					boolean hasLetter = isLette(newPassword);
					if (!hasLetter) {
						ToastUtil.show(this, "您输入的密码至少要包含一位字母或者符合");
						return;
					}

				} else {
					// The dialog appears only after all checks pass, and the handler removes it
					// for every code.
					mDialog.loadDialog();
					new Thread(new Runnable() {

						@Override
						public void run() {
							// Only the MD5 of the new password is sent, never the plain text.
							String json = ParserJsonUtil.RetsetPaw(ResetPwdActivity.this, InternetURL.CHECK_FORGETPWD, phone, MD5Util.string2MD5(newPassword));
							JSONObject js;
							int code;
							try {
								js = new JSONObject(json);
								code = js.getInt("code");

								Message msg = new Message();
								msg.what = 1;
								msg.obj = code;
								handler.sendMessage(msg);

							} catch (JSONException e) {
								e.printStackTrace();
								// A body without its code is shown as a failed reset.
								handler.obtainMessage(1, 0).sendToTarget();
							}
						}
					}).start();
					// This break leaves the switch once the thread has started; the no-network
					// branch reaches the outer break instead.
					break;
				}
			} else {
				PromptManager.showNoNetWork(ResetPwdActivity.this);
			}

			break;
		}
	}

	/* hanler发消息通知抓数据结果 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// obj is always an Integer, either the boxed code from the reply or 0 from the
				// catch path, and 0 falls to the last failure branch.
				int code = (Integer) msg.obj;
				if (code == 200) {
					// On 200 the dialog is removed first, then login opens and both password
					// screens close, so going back does not return to them.
					mDialog.removeDialog();
					Intent it = new Intent(ResetPwdActivity.this, LoginActivity.class);
					startActivity(it);
					ToastUtil.show(ResetPwdActivity.this, "密码已修改");
					// Null when the find-password screen is gone, for example after the process
					// was restarted on this one.
					if (FindPwdActivity.instance != null) {
						FindPwdActivity.instance.finish();
					}
					ResetPwdActivity.this.finish();
				} else if (code == 400) {
					ToastUtil.show(ResetPwdActivity.this, "密码找回失败");
					mDialog.removeDialog();
				} else if (code == 408) {
					ToastUtil.show(ResetPwdActivity.this, "手机号码错误");
					mDialog.removeDialog();
				} else {
					ToastUtil.show(ResetPwdActivity.this, "密码找回失败");
					mDialog.removeDialog();
				}
				break;
			}
		}
	};

	/**
	 * Checks every character with Character.isLetter, which also accepts non-Latin letters, and
	 * clears isLetter first so an earlier result never carries over.
	 */
	public boolean isLette(String pwd) {
		isLetter = false;
		for (int i = 0; i < pwd.length(); i++) {
			if (Character.isLetter(pwd.charAt(i))) {
				isLetter = true;
			}
		}
		return isLetter;
	}

	public boolean isDigit(String pwd) {
		for (int i = 0; i < pwd.length(); i++) {
			if (Character.isDigit(pwd.charAt(i))) {
				isDigits = true;
			}
		}
		return isDigits;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
