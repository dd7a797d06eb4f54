/*
 * A settings screen that turns the gesture password on or off and lets the user draw or redraw it.
 * gestureEnabled follows the switch, while hasGesturePassword is true when the stored
 * "has_gesture_psw" string is non-empty. Checking the switch or tapping the item opens
 * GestureLockActivity with request code 1. When that returns RESULT_OK, the stored password is
 * read again, and the switch, the views and "is_open_gesture_psw" are all set to match it. On
 * exit, the saved and returned flag is true only when the switch is on and a password exists.
 */
package com.pellatec.smallcredit.ui.activities.setGestureLock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.gestureLock.GestureLockActivity;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.uikit.widgets.SlideSwitch;
import com.pellatec.uikit.widgets.TitleBar;

import unnamed.ActivityComponent;
import unnamed.EventBusHelper;

public class SetGestureLockActivity extends BaseFragmentActivity implements SetGestureLockView {
    /**
     * Set once in onCreate and then only through updateGestureViews, so it always holds the last
     * switch state passed in.
     */
    private boolean gestureEnabled;
    /**
     * Read in onCreate and read again after request 1 returns OK; it decides the item label and
     * the flag saved on exit.
     */
    private boolean hasGesturePassword;
    private boolean openedFromMain;

    @BindView(R.id.set_gesture_lock_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.switch_gesture_password_ss)
    SlideSwitch mGesturePswSwitch;
    @BindView(R.id.set_or_create_gesture_pw_item) RelativeLayout mSetOrCreateGesturePswItem;
    @BindView(R.id.set_or_create_gesture_pw_status) TextView mGestureSwitchDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_gesture_lock);
        EventBusHelper.register(this);
        gestureEnabled = PreferenceUtil.getBoolean(AppContextHolder.getContext(), "is_open_gesture_psw", false);
        // A missing value defaults to "", so no stored password reads as false.
        hasGesturePassword = PreferenceUtil.getString(AppContextHolder.getContext(), "has_gesture_psw", "").length() > 0;
        openedFromMain = getIntent().getBooleanExtra("by_main_to_gesture_lock", false);
        mGesturePswSwitch.setChecked(gestureEnabled);
        mGesturePswSwitch.setOnSwitchChangedListener(this);
        // Besides setting the visibility, this logs passcode_on or passcode_off, so each opening
        // of the screen records one of them.
        updateGestureViews(gestureEnabled);

        mTitleBar.getLeftIcon().setOnClickListener(new TitleBarClickListener(this));
    }

    private void updateGestureViews(boolean isChecked){
        gestureEnabled = isChecked;
        if(gestureEnabled){
            mSetOrCreateGesturePswItem.setVisibility(View.VISIBLE);
            // The label depends on whether a password is already stored: "reset" if one is,
            // "create" if not.
            mGestureSwitchDes.setText(hasGesturePassword ? R.string.reset_gesture_pw : R.string.create_gesture_pw);
            UmengManager.getInstance().joinUmengEventStats(this, "passcode", "setting", "passcode_on");
        }else{
            mSetOrCreateGesturePswItem.setVisibility(View.GONE);
            UmengManager.getInstance().joinUmengEventStats(this, "passcode", "setting", "passcode_off");
        }
    }

    @OnClick(R.id.set_or_create_gesture_pw_item)
    public void alertOrCreateGestureLock(){
        UmengManager.getInstance().joinUmengEventStats(this, "passcode", "setting", "redraw_gesture");
        startActivityForResult(new Intent(SetGestureLockActivity.this, GestureLockActivity.class), 1);
        UmengManager.getInstance().joinUmengEventStats(this, "passcode", "setting", "click_create_cell");
    }

    @Override
    public void inject(ActivityComponent component) {

    }

    @Override
    public void onSwitchChanged(SlideSwitch slideSwitch, boolean isChecked) {
        if(isChecked){
            startActivityForResult(new Intent(SetGestureLockActivity.this, GestureLockActivity.class), 1);
        }
        updateGestureViews(isChecked);
    }

    @Override
    public boolean exitActivity() {
        // The flag is the AND of both states; for example, the switch on with no password drawn
        // yet saves false.
        PreferenceUtil.putBoolean(AppContextHolder.getContext(), "is_open_gesture_psw", gestureEnabled && hasGesturePassword);
        setResult(RESULT_OK, getIntent().putExtra("is_open_gesture_psw", gestureEnabled && hasGesturePassword));
        finish();
        return  true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results change nothing here, and exitActivity still saves false when no password
        // exists.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 1:
                    hasGesturePassword = PreferenceUtil.getString(AppContextHolder.getContext(), "has_gesture_psw", "").length() > 0;
                    // The switch is forced to match whether a password now exists, so a successful
                    // drawing leaves it on.
                    updateGestureViews(hasGesturePassword);
                    mGesturePswSwitch.setChecked(hasGesturePassword);
                    PreferenceUtil.putBoolean(AppContextHolder.getContext(), "is_open_gesture_psw", hasGesturePassword);
                    break;
            }
        }
    }
}
