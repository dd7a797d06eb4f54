/*
 * Login screen that prefills the username from saved preferences and checks that both fields are
 * filled. It then shows a loading dialog and passes the credentials to the injected presenter,
 * whose answer arrives in onLoginResult. On success the user is stored, MainActivity is started
 * and EventBusHelper.finishAll is called. The screen also hides the logo while the soft keyboard
 * is open, toggles password visibility, and counts logo taps to open a hidden entry. When started
 * with retry_set_gesture_psw, it hides the back button and changes what exitActivity does.
 */
package com.pellatec.smallcredit.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.User;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.findpassword.FindPwdActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.KeyboardUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerLoginComponent;
import unnamed.EventBusHelper;
import unnamed.HiddenEntryLauncher;
import unnamed.LoadingDialog;
import unnamed.LoginModule;
import unnamed.SessionHelper;

public class LoginActivity extends BaseFragmentActivity implements LoginView {

    //是否是从设置手势密码失败后引导过来的
    private boolean retrySetGesture = false;
    @Inject
    LoginPresenter presenter;

    @Inject
    SessionHelper sessionHelper;

    @BindView(R.id.login_userpaw)
    EditText mPasswordEt;
    @BindView(R.id.login_username)
    EditText mUsernameEt;
    @BindView(R.id.login_eyebtn)
    CheckBox cb;
    @BindView(R.id.login_activity_img)
    ImageView imageView;
    @BindView(R.id.login_activity_scrollview)
    ScrollView mScrollView;
    @BindView(R.id.begin_rootview)
    LinearLayout rootview;
    @BindView(R.id.login_activity_btn_back)
    Button mBack;

    private boolean keyboardVisible = false;
    private int screenHeight = 0;//屏幕高度
    private int keyboardThreshold = 0;//软键盘高度阈值

    private AtomicInteger logoTapCount = new AtomicInteger(0);
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);

        Intent i = getIntent();
        // Defaults to false when the intent carries no retry_set_gesture_psw extra.
        retrySetGesture = i.getBooleanExtra("retry_set_gesture_psw", false);
        // Android requires window features to be requested before setContentView, so this line
        // must stay above the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        MobclickAgent.openActivityDurationTrack(false);
        setContentView(R.layout.login_activity);
        //如果是从手势密码设定失败引导过来的，不显示返回按钮
        if (retrySetGesture) {
            mBack.setVisibility(View.GONE);
        }

        loadingDialog = new LoadingDialog(this);

        // An empty default means the username field starts blank when no phone has been saved.
        String phone = PreferenceUtil.getString("phone", "");
        mUsernameEt.setText(phone);

        // The activity itself listens for layout changes; onLayoutChange compares each new bottom
        // edge with the old one to detect the keyboard.
        rootview.addOnLayoutChangeListener(this);
        //获取屏幕高度
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // Only a height change larger than a third of the screen counts as the keyboard opening or
        // closing; e.g. a 1920-pixel screen gives 640, so a root that shrinks by 700 pixels counts
        // as the keyboard appearing.
        keyboardThreshold = screenHeight / 3;
    }

    @Override
    public void inject(ActivityComponent component) {
        DaggerLoginComponent.builder().loginModule(new LoginModule(this))
                .activityComponent(component).build().inject(this);
    }

    @OnClick({R.id.login_activity_btn_back,
            R.id.login_activity_img, R.id.login_eyebtn, R.id.begin_login_in,
            R.id.begin_Forgot_password, R.id.begin_rootview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.begin_rootview:
                KeyboardUtil.hideKeyboard(LoginActivity.this, view);
                break;
            case R.id.login_activity_btn_back:
                finish();
                break;
            case R.id.login_activity_img:
                // Taps accumulate for the life of the activity. Taps 1 to 14 show nothing, tap 15
                // shows 5 and tap 19 shows 1. Tap 20 launches the hidden entry and resets the
                // count to 0.
                int count = logoTapCount.incrementAndGet();
                if (count >= 15 && count < 20) {
                    Toast.makeText(this, (20 - logoTapCount.get()) + "", Toast.LENGTH_SHORT).show();
                } else if (count == 20) {
                    HiddenEntryLauncher.launch(this);
                    logoTapCount.set(0);
                }
                break;
            //查看密码
            case R.id.login_eyebtn:
                cb.setChecked(cb.isChecked());
                // Checked shows the password as plain text; unchecked masks it again.
                if (cb.isChecked()) {
                    mPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            //登录
            case R.id.begin_login_in:
                String username = mUsernameEt.getText().toString();
                String password = mPasswordEt.getText().toString();
                // The username is checked first, so when both fields are empty only the username
                // hint appears, and neither the analytics event nor the request is sent.
                if (TextUtils.isEmpty(username)) {
                    ToastUtil.show(this, getString(R.string.no_username_hint));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(this, getString(R.string.no_paw_hint));
                    return;
                }

                UmengManager.getInstance().joinUmengEventStats(this,"user", "login","login");
                // The dialog stays up until onLoginResult dismisses it, so the presenter must
                // answer every login call, even on failure.
                loadingDialog.show();
                presenter.login(username, password);
                break;
            //忘记密码
            case R.id.begin_Forgot_password:
                startActivity(new Intent(this, FindPwdActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {

        // Requiring both bottoms to be nonzero skips the first layout pass, where oldBottom is 0.
        // The keyboardVisible flag makes repeated shrinks or growths act only once per keyboard
        // change.
        if ((oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold))) {
            if (!keyboardVisible) {
                keyboardVisible = true;
                imageView.setVisibility(View.INVISIBLE);
                // Passes 600 to ScrollToBottomTask, which runs later on the scroll view's message
                // queue.
                scrollToBottom(600);
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
            if (keyboardVisible) {
                keyboardVisible = false;
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void scrollToBottom(int y) {
        // Posting defers the task until after the current layout pass, so it runs against the
        // resized scroll view.
        mScrollView.post(new ScrollToBottomTask(this, y));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        EventBusHelper.unregister(this);

        super.onDestroy();
        ToastUtil.cancel();
    }

    //登录结果
    @Override
    public void onLoginResult(ResultData<User> result) {
        loadingDialog.dismiss();
        String toast = "";
        // A null result is treated as a failure with a fixed string, while a non-null failed
        // result shows the server-provided errmsg instead.
        if (result != null) {
            if (result.isOkay()) {
                toast = getString(R.string.app_login_success);
                UmengManager.getInstance().joinUmengEventStats(this,"user", "login","success");
                // The user is stored before MainActivity is started.
                AppContextHolder.setUser(result.data);
                startActivity(new Intent(this, MainActivity.class));
                EventBusHelper.finishAll();
            } else {
                UmengManager.getInstance().joinUmengEventStats(this,"user", "login","fail");
                toast = result.errmsg;
            }
        } else {
            UmengManager.getInstance().joinUmengEventStats(this,"user", "login","fail");
            toast = getString(R.string.umeng_socialize_text_login_fail);
        }
        // A toast is shown in every branch, including success, using whichever message the branch
        // chose.
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean exitActivity() {
        boolean isExit;
        // In the retry-gesture flow, exiting calls finishAll and goHome and returns true.
        // Otherwise the method only unregisters from EventBusHelper and returns false.
        if (retrySetGesture) {
            EventBusHelper.finishAll();
            goHome();
            isExit = true;
        } else {
            EventBusHelper.unregister(this);
            isExit = false;
        }
        return isExit;
    }

}
