/*
 * Account security screen: it shows whether the gesture lock is on and links to changing the login
 * password and to setting the gesture lock. The on/off state is read once from the saved
 * preference at creation. After that it comes from the result of the gesture-lock screen, and
 * refreshGestureStatus redraws the label and icon from it. The screen registers with the event bus
 * at creation and unregisters at destruction.
 */
package com.pellatec.smallcredit.ui.activities.accountSafe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.ReviseLoginPaw;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.setGestureLock.SetGestureLockActivity;
import com.pellatec.smallcredit.util.DrawableUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.uikit.widgets.TitleBar;

import unnamed.ActivityComponent;
import unnamed.EventBusHelper;

/*
* 账户安全
*
* */
public class AccountSafeActivity extends BaseFragmentActivity implements SafeListener {

    @BindView(R.id.gesture_status_text) TextView mGestureStatusText;//状态
    @BindView(R.id.gesture_status_ico) ImageView mGestureStatusIco;//显示图标
    @BindView(R.id.account_safe_titlebar) TitleBar mTitleBar;//标题
    private boolean mIsOpenGestureLock;//是否设置手势密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        // The base class binds the annotated views inside setContentView, so this must run before
        // refreshGestureStatus and the title-bar listener use them.
        setContentView(R.layout.activity_account_safe);
        // Uses the same preference key the base class checks before prompting for the gesture.
        mIsOpenGestureLock= PreferenceUtil.getBoolean(AppContextHolder.getContext(),"is_open_gesture_psw",false);
        refreshGestureStatus();
        mTitleBar.getRightIcon().setOnClickListener(new TitleBarClickListener(this));

    }

    /*跳转修改登录密码*/
    @OnClick(R.id.alert_account_psw)
    public void toAlertPwUI() {
        startActivity(new Intent(AccountSafeActivity.this, ReviseLoginPaw.class));
    }

    /*跳转设置手势密码*/

    @OnClick(R.id.gesture_password_item)
    public void toSetGestureLock() {
        Intent intent = new Intent(this, SetGestureLockActivity.class);
        // Request code 1 is the one onActivityResult matches to read the new gesture state.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is not called, so neither the base class's photo handling nor its clearing of the
        // gesture-check flag runs for results here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    // The gesture screen's answer replaces the preference value read at creation,
                    // and a missing extra counts as off.
                    mIsOpenGestureLock = data.getBooleanExtra("is_open_gesture_psw",false);
                    refreshGestureStatus();
                    break;
                }
            }
        }
    }
    private void refreshGestureStatus() {
        mGestureStatusText.setText(mIsOpenGestureLock ? "已开启":"关闭");
        mGestureStatusIco.setImageDrawable(DrawableUtil.getDrawable(getResources(),mIsOpenGestureLock ? R.drawable.gesture_islock_icon : R.drawable.gesture_lock_icon));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistration happens after super.onDestroy, which has already released the bound
        // views.
        EventBusHelper.unregister(this);
    }

    /**
     * Empty: this screen takes nothing from the component.
     */
    @Override
    public void inject(ActivityComponent component) {

    }
}
