/*
 * Checks the current user's stored gesture pattern and reacts to the result. `onCreate` reads the
 * user id, asks the presenter for user info and builds a gesture adapter from the stored pattern.
 * The presenter reports back through `onVerifyResult` and `onUserInfoLoaded`. Wrong gestures count
 * down from five attempts and show a red, shaking prompt; at zero a confirm dialog opens. The
 * forgot path logs the user out, blanks the stored credentials, and opens login with a flag that
 * asks for the gesture to be set again.
 */
package com.pellatec.smallcredit.ui.activities.verifyGesturePsw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.TempUserInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.login.LoginActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.widgets.view.circle.RoundImageView;
import com.pellatec.uikit.widgets.gestureLock.VerifyGestureLock;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerVerifyGesturePswComponent;
import unnamed.DialogHelper;
import unnamed.EventBusHelper;
import unnamed.VerifyGestureAdapter;
import unnamed.VerifyGesturePswModule;

public class VerifyGesturePswActivity extends BaseFragmentActivity implements VerifyGesturePswView {

	/**
	 * Loaded once in `onCreate` and replayed on the prompt after every wrong gesture.
	 */
	Animation shakeAnimation;
	@Inject
	VerifyGesturePresenter presenter;
	// 剩余可输入次数
	private AtomicInteger remainingAttempts = new AtomicInteger(5);
	@BindView(R.id.prompt_user_to_do)
	TextView mPromptUser;
	@BindView(R.id.gesture_lock_view)
	VerifyGestureLock mGestureLockView;

	@BindView(R.id.user_head_icon)
	RoundImageView mUserHeadIcon;
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_gesture_psw);
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.crazy_shake);
		// Paired with the `unregister` in `onDestroy`.
		EventBusHelper.register(this);
		userId = AppContextHolder.getCurrentUserId();
		// With no current user the session is cleared, and the gesture view gets no adapter on
		// this path.
		if (TextUtils.isEmpty(userId)) {
			AppContextHolder.clearSession(this);
		} else {
			// The result comes back through `onUserInfoLoaded`.
			presenter.loadUserInfo(userId);
			String key = PreferenceUtil.getString(this, "has_gesture_psw", "");
			// With no stored pattern, the user's preferences are cleared and the screen closes.
			if (TextUtils.isEmpty(key)) {
				PreferenceUtil.clearUser(userId);
				finish();
			} else {
				// The pattern is stored as comma-separated indexes, so "0,1,2,5" becomes
				// {0,1,2,5}. Any piece that is not a number makes `Integer.valueOf` throw.
				String[] arrays = key.split(",");
				int[] data = new int[arrays.length];
				for (int i = 0; i < arrays.length; i++) {
					data[i] = Integer.valueOf(arrays[i]);
				}
				// The adapter is also the gesture listener, so it receives the drawn gesture and
				// compares it with `data`.
				VerifyGestureAdapter mAdapter = new VerifyGestureAdapter(this, data);
				mGestureLockView.setAdapter(mAdapter);
				mGestureLockView.setOnGestureEventListener(mAdapter);
			}
		}
	}

	@Override
	public void inject(ActivityComponent component) {
		DaggerVerifyGesturePswComponent.builder().activityComponent(component)
				.verifyGesturePswModule(new VerifyGesturePswModule(this))
				.build()
				.inject(this);
	}

	@OnClick(R.id.forgot_gesture_psw)
	public void forgotGesturePsw() {
		logoutToResetGesture();
	}

	/**
	 * Steps run in this order: analytics, close `MainActivity`, blank the stored credentials, chat
	 * logout, clear the session, then open login with the retry flag and finish.
	 */
	final void logoutToResetGesture() {
		UmengManager.getInstance().joinUmengEventStats(this, "passcode", "launch", "forget_passcode");
		EventBusHelper.closeActivity(MainActivity.class);
		UmengManager.getInstance().joinUmengEventStats(this, "mine", "login", "logout");
		// The credentials are overwritten with empty strings rather than removed.
		PreferenceUtil.putString("userid", "");
		PreferenceUtil.putString("token", "");
		PreferenceUtil.putString("isbank", "");
		PreferenceUtil.putString("isbinding", "");
		PreferenceUtil.putString("ease_mod_uid", "");
		PreferenceUtil.putString("ease_mod_password", "");
		com.easemob.chat.EMChatManager.getInstance().logout();
		AppContextHolder.clearSession(this);
		Intent intent = new Intent(this, LoginActivity.class);
		// The retry request goes both in the intent extra and in the per-user preference below.
		intent.putExtra("retry_set_gesture_psw", true);
		// The id read in onCreate: the session, and with it the stored id, is cleared above.
		PreferenceUtil.putUserBoolean(userId, "retry_set_gesture_psw", true);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("VerifyGesture", "VerifyGesturePswActivity");
	}

	@Override
	public boolean exitActivity() {
		return true;
	}

	@Override
	public void onVerifyResult(int what) {
		// `what == 1` means the gesture did not match; any other value is taken as success and
		// closes the screen.
		if (what == 1) {
			// Example: from 5, the first failure shows 4 and the fifth shows 0 and opens the
			// dialog. Later failures keep decrementing below zero and open the dialog again.
			remainingAttempts.getAndDecrement();
			mPromptUser.setText("密码错误，还可以输入" + remainingAttempts.get() + "次");
			mPromptUser.setTextColor(Color.RED);
			mPromptUser.startAnimation(shakeAnimation);
			if (remainingAttempts.get() <= 0) {
				DialogHelper.createConfirmDialog(this, new PasswordErrorDialogListener(this))
						.show();
			}
		} else {
			UmengManager.getInstance().joinUmengEventStats(this, "passcode", "launch", "gesture_success");
			finish();
		}
	}

	@Override
	public void onUserInfoLoaded(ResultData<TempUserInfo> data) {
		// The callback can arrive after `finish`, so a closing screen gets no image load.
		if (isFinishing()) {
			return;
		}
		if (data.isOkay()) {
			// Passing the application context to Glide ties the load to the app's lifecycle, not
			// the activity's.
			Context context = this.getApplicationContext();
			// The avatar URL is the image base URL followed by the head-image path. The
			// placeholder shows until the image loads.
			Glide.with(context).load(unnamed.ServerConfig.IMAGE_BASE_URL + data.data.getHeadimg()).asBitmap()
					.placeholder(R.drawable.my_touxiang).centerCrop()
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(this.mUserHeadIcon);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the `register` in `onCreate`.
		EventBusHelper.unregister(this);

	}
}
