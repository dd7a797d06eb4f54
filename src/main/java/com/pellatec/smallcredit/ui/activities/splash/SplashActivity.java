/*
 * Runs the full-screen splash: it reports startup and asks the presenter for adverts, then decides
 * one second later whether to show an advert or move on. showAdverts only stores the list, and run
 * reads it when the delayed post fires. With adverts, run inflates the ViewStub, loads the first
 * advert's image through Glide and starts a SplashCountDownTimer, which the skip button and the
 * image can cut short. Without adverts, navigateNext picks MainActivity for a stored user id and
 * HomeStartupActivity otherwise. onDestroy cancels both the pending post and the countdown.
 */
package com.pellatec.smallcredit.ui.activities.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.SplashAdvertInfo;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.homestartup.HomeStartupActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.util.AppUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerSplashComponent;
import unnamed.SplashModule;

public class SplashActivity extends BaseFragmentActivity implements View.OnClickListener, SplashView {

    private final int splashDelay = 2000;

    @Inject
    SplashPresenter presenter;

    private String userId;
    private String advertLinkUrl;

    /**
     * Stays null until showAdverts runs; run treats null and empty the same and skips the advert.
     */
    private List<SplashAdvertInfo> advertInfos;

    private View advertView;

    @BindView(R.id.splash_advert)
    ViewStub mSplashAdvert;
    /**
     * Set only when run inflates the advert layout.
     */
    Button skipAdvertButton;

    /**
     * Created only in run's advert branch, so it stays null when no advert is shown; onDestroy
     * checks for that.
     */
    private CountDownTimer countDownTimer;
    /**
     * Handler() binds to the creating thread's Looper, so run executes on the UI thread where the
     * views can be changed.
     */
    private final Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //取消标题栏的显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置activity全屏显示
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        userId = PreferenceUtil.getString("userid", "");
        // The no-title and full-screen requests above must come before this call, because window
        // features can't be requested once content is set.
        setContentView(R.layout.activity_welcom);
        // Posts this activity as the Runnable, so run() fires after 1000 ms. Adverts count only if
        // showAdverts has stored them by then. onDestroy removes it if the splash goes first.
        handler.postDelayed(this, 1000);
        presenter.attachView(this);
        presenter.reportStartup(AppUtil.getInstance().getDeviceId(), AppUtil.getInstance().getVersionName(), AppUtil.getInstance().getChannel(), userId);
        presenter.loadAdverts("CARD_USE_ADVERTISING ");
    }

    @Override
    public void inject(ActivityComponent appComponent) {
        DaggerSplashComponent.builder().activityComponent(appComponent).splashModule(new SplashModule(this)).build().inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);    //添加极光统计代码 当页面效果结束的时候
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);	 //添加极光统计代码 当页面效果开始的时候
    }

    @Override
    public void run() {
        // Reads the stored user id again when the second has passed, rather than reusing userId
        // from onCreate.
        String userid = PreferenceUtil.getString("userid", "");
        if (advertInfos != null && advertInfos.size() > 0) {
            // inflate replaces the ViewStub with its layout and works only once; run is posted
            // once per onCreate.
            View inflatedView = mSplashAdvert.inflate();
            ImageView imageView = (ImageView) inflatedView.findViewById(R.id.splash_advert_image);
            skipAdvertButton = (Button) inflatedView.findViewById(R.id.skip_splash_advert_btn);
            skipAdvertButton.setOnClickListener(this);
            imageView.setOnClickListener(this);
            // Only the first advert is shown; its cover picture is cropped to fill the view and
            // cached on disk.
            Glide.with(this).load(advertInfos.get(0).getCoverPicture())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SplashAdvertLoadListener(this, imageView));
            // Kept for onClick, which opens this link when the image is tapped.
            advertLinkUrl = advertInfos.get(0).getLinkUrl();
            // Passes 4 * 1000 = 4000 ms and 10 ms with the user id; the reference is kept so
            // onClick and onDestroy can stop it.
            countDownTimer = new SplashCountDownTimer(this, 4 * 1000, 10, userid).start();
        } else {
            navigateNext(userid);
        }
    }


    public void toMain() {
        setGestureCheckPending(true);
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash, so Back from MainActivity does not return to it.
        finish();
    }


    void navigateNext(String userid) {
        // TextUtils.isEmpty treats null and "" alike, so both go to HomeStartupActivity; any other
        // id goes through toMain.
        if (!TextUtils.isEmpty(userid)) {
            toMain();
        } else {
            startActivity(new Intent(this, HomeStartupActivity.class));
            finish();
        }
    }


    @Override
    public void showAdverts(List<SplashAdvertInfo> advertInfos) {
        // Only stores the list; a list that arrives after run has fired is never shown.
        this.advertInfos = advertInfos;
    }


    @Override
    protected void onDestroy() {
        // Neither the first second nor the advert countdown goes on once the splash is gone.
        handler.removeCallbacks(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back only closes the splash; onDestroy then drops the pending post, so no next screen is
        // opened.
        finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.skip_splash_advert_btn:
                // Both clickable views exist only after run's advert branch, which also created
                // countDownTimer. onFinish is called to move on at once, and cancel then stops the
                // timer so it does not finish a second time.
                countDownTimer.onFinish();
                countDownTimer.cancel();
                break;
            case R.id.splash_advert_image:
                countDownTimer.onFinish();
                countDownTimer.cancel();
                // After the timer's finish step, the advert link is opened in EaseWebViewActivity
                // under the extra key url.
                Intent intent = new Intent(this, EaseWebViewActivity.class);
                intent.putExtra("url", advertLinkUrl);
                startActivity(intent);
                break;
        }
    }
}
