/*
 * Screen where the user draws a new gesture password twice. onCreate wires a touchable GestureLock
 * and a display-only PromptGestureLock to two adapters. onPatternStep takes a step result code
 * with the chosen points and updates the prompt; on a matching second drawing it stores the
 * pattern and the enabled flag in preferences before leaving. resetGestureLockView restarts
 * drawing, and exitActivity uses the jump_type and by_main_to_gesture_lock extras to decide
 * whether a result is set. The activity registers with EventBusHelper in onCreate and unregisters
 * in onDestroy.
 */
package com.pellatec.smallcredit.ui.activities.gestureLock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.adapter.PromptGestureLockAdapter;
import com.pellatec.smallcredit.adapter.GestureLockAdapter;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.DecimalFormatUtils;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.uikit.widgets.TitleBar;
import com.pellatec.uikit.widgets.gestureLock.GestureLock;
import com.pellatec.uikit.widgets.gestureLock.PromptGestureLock;

import java.util.List;

import unnamed.ActivityComponent;
import unnamed.EventBusHelper;

public class GestureLockActivity extends BaseFragmentActivity implements IGestureLockView {
    @BindView(R.id.gesture_lock_view)
    GestureLock mGestureLock;

    @BindView(R.id.gesture_lock_prompt_view)
    PromptGestureLock mPromptGestureLock;

    @BindView(R.id.set_gesture_lock_prompt)
    TextView mSetGestureLockPrompt;

    @BindView(R.id.reset_set_gesture_psw)
    TextView mResetGesturePsw;

    @BindView(R.id.gesture_lock_titlebar)
    TitleBar mTitleBar;

    private PromptGestureLockAdapter promptAdapter;
    private GestureLockAdapter gestureLockAdapter;
    Animation shakeAnimation;
    private boolean fromMainActivity;
    private String jumpType;//跳转过来的activity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_lock);

        // jumpType stays null when the intent carries no extras, which is why later checks test it
        // with TextUtils.isEmpty before calling equals.
        if(getIntent().getExtras()!=null){
            jumpType=getIntent().getStringExtra("jump_type");
        }
        mTitleBar.getRightIcon().setOnClickListener(new TitleBarClickListener(this));
        EventBusHelper.register(this);
        fromMainActivity = getIntent().getBooleanExtra("by_main_to_gesture_lock", false);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.crazy_shake);

        // promptAdapter is built first because the GestureLockAdapter is constructed with it and
        // with the prompt view.
        promptAdapter = new PromptGestureLockAdapter(this);
        mPromptGestureLock.setAdapter(promptAdapter);
        // The prompt board only displays; touches are accepted on mGestureLock alone.
        mPromptGestureLock.setTouchable(false);
        mPromptGestureLock.setMode(GestureLock.MODE_FREE);

        gestureLockAdapter = new GestureLockAdapter(this, mGestureLock, promptAdapter, mPromptGestureLock);
        mGestureLock.setAdapter(gestureLockAdapter);
        mGestureLock.setOnGestureEventListener(gestureLockAdapter);
        mGestureLock.setTouchable(true);
        mGestureLock.setMode(GestureLock.MODE_FREE);
        // This is set on the same right icon after the TitleBarClickListener above, and a view
        // keeps only one click listener, so this is the one the icon uses.
        mTitleBar.getRightIcon().setOnClickListener(new TitleBarSkipListener(this));
    }

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    public void onPatternStep(int result, List<Integer> chooseList) {
        // Every step first clears the drawn lockers and redraws the board, and a result code
        // outside 1 to 4 matches no case and does nothing more.
        mGestureLock.clearLockers();
        mGestureLock.refresh();
        switch (result) {
            case 1: //先后两次输入不一致
                mSetGestureLockPrompt.setText("跟首次绘制不一致，请重新绘制");
                mSetGestureLockPrompt.startAnimation(shakeAnimation);
                mSetGestureLockPrompt.setTextColor(Color.RED);
                // Only a mismatch reveals the reset link; resetGestureLockView hides it again.
                mResetGesturePsw.setVisibility(View.VISIBLE);
                break;
            case 2: //至少连接四个点
                mSetGestureLockPrompt.setText("请至少连接四个点");
                mSetGestureLockPrompt.startAnimation(shakeAnimation);
                mSetGestureLockPrompt.setTextColor(Color.RED);
                break;
            case 3: //第二次继续输入
                mSetGestureLockPrompt.setText("请再次绘制手势密码");
                mSetGestureLockPrompt.setTextColor(Color.BLACK);
                break;
            case 4: //第二次输入一致
                UmengManager.getInstance().joinUmengEventStats(this, "passcode", "setting", "success_created");
                // The chosen point list is flattened to a string by
                // DecimalFormatUtils.listToString and saved under has_gesture_psw, with
                // is_open_gesture_psw set to true.
                String pswData = DecimalFormatUtils.listToString(chooseList);
                PreferenceUtil.putString(AppContextHolder.getContext(), "has_gesture_psw", pswData);
                PreferenceUtil.putBoolean(AppContextHolder.getContext(), "is_open_gesture_psw",true);

                // Example: when launched with jump_type RegisterActivity, a matching second
                // drawing opens MainActivity and calls EventBusHelper.finishAll instead of
                // exitActivity. With any other jump_type, or none, it goes through exitActivity.
                if(!TextUtils.isEmpty(jumpType)&&jumpType.equals("RegisterActivity")) {
                    UmengManager.getInstance().joinUmengEventStats(this, "passcode", "setting", "skip");
                    startActivity(new Intent(this, MainActivity.class));
                    EventBusHelper.finishAll();
                }else {
                    exitActivity();
                }

                break;
        }
    }

    @Override
    public boolean exitActivity() {
        // Each branch calls finish and the method returns true. RESULT_OK is set only when
        // jump_type is not RegisterActivity and by_main_to_gesture_lock was false, so a launch
        // with neither extra gives the caller RESULT_OK.
        if(!TextUtils.isEmpty(jumpType)&&jumpType.equals("RegisterActivity")) {
            finish();
        }else {
            if (fromMainActivity) {
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
        return true;
    }

    @OnClick(R.id.reset_set_gesture_psw)
    public void resetGestureLockView() {
        // Both adapters and both boards are reset and the main board is made touchable again. The
        // prompt goes back to the first-drawing text in black.
        promptAdapter.reset();
        mPromptGestureLock.clearLockers();
        mPromptGestureLock.refresh();
        gestureLockAdapter.reset();
        mGestureLock.clearLockers();
        mGestureLock.refresh();
        mGestureLock.setTouchable(true);
        mSetGestureLockPrompt.setText(R.string.please_input_gesture_password);
        mSetGestureLockPrompt.setTextColor(Color.BLACK);
        mResetGesturePsw.setVisibility(View.GONE);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
