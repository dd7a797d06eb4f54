/*
 * Shows a full-screen pager of startup pictures with login and register buttons, and leaves the
 * app on a double press of back. onCreate inflates the layout, wires the two buttons, creates the
 * page list and shared layout params, then asks the injected presenter to load pictures. The
 * presenter answers through showPictures, which builds one ImageView per picture, gives the list
 * to the pager adapter and listens for page changes. Scrolling moves the check among three
 * indicator radio buttons. The activity registers with the event bus in onCreate and unregisters
 * in onDestroy.
 */
package com.pellatec.smallcredit.ui.activities.homestartup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.adapter.ImagePagerAdapter;
import com.pellatec.smallcredit.model.HomeStartupPicBean;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.login.LoginActivity;
import com.pellatec.smallcredit.ui.activities.register.RegisterActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerHomeStartupComponent;
import unnamed.HomeStartupModule;
import unnamed.EventBusHelper;

public class HomeStartupActivity 
  extends BaseFragmentActivity
  implements HomeStartupView
{
  private static final int[] guideImageIds = { R.drawable.lp_one, R.drawable.lp_one, R.drawable.lp_one };
  @BindView(R.id.rg)
  RadioGroup mRadioGroup;
  private int pageIndex;
  @BindView(R.id.home_startup_activity_login)
  RadioButton login;
  @BindView(R.id.home_startup_activity_register)
  RadioButton register;
  @Inject
  HomeStartupPresenter presenter;
  private ImagePagerAdapter pagerAdapter;
  @BindView(R.id.homestart_RadioButton)
  RadioButton radioButtonA;
  @BindView(R.id.homestart_2RadioButton)
  RadioButton radioButtonb;
  @BindView(R.id.homestart_3RadioButton)
  RadioButton radioButtonc;
  @BindView(R.id.viewPager)
  ViewPager vp;
  private ImageView currentImage;
  private LinearLayout.LayoutParams pageParams;
  private List<View> pageViews;
  
  List<HomeStartupPicBean> picBeans;
  
  /**
   * The handler is given this activity; handleBackPress posts a delayed message to it.
   */
  Handler exitHandler = new ExitHandler(this);
  
  /**
   * Set by the first back press; while it is true, the next back press leaves the app.
   */
  boolean exitPending;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The feature must be requested before setContentView, or the platform throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    EventBusHelper.register(this);
    // Fullscreen hides the status bar so the pictures can cover the whole screen.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.home_startup_activity);
    // initListeners dereferences login and register, so both must be bound by this point.
    initListeners();
    initViews();
    // Loading runs last because showPictures, the presenter's callback, uses pageViews and
    // pageParams, which initViews has just created.
    initPresenter();
  }
  
  private void initPresenter() {
    this.presenter.loadPictures();
  }
  
  private void initViews() {
    this.pageViews = new ArrayList<>();
    // Pages wrap their content; this one params object is shared by every ImageView built in
    // showPictures.
    this.pageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
  }
  
  @Override
  protected void onDestroy() {
    EventBusHelper.unregister(this);
    super.onDestroy();
  }
  
  @Override
  public void inject(ActivityComponent activityComponent)
  {
    // Builds the component from the shared activity component plus a module that takes this
    // activity as its view, then fills the @Inject presenter field.
    DaggerHomeStartupComponent.builder().activityComponent(activityComponent).homeStartupModule(new HomeStartupModule(this)).build().inject(this);
  }
  
  public void initListeners() {
    this.login.setOnClickListener(this);
    this.register.setOnClickListener(this);
  }
  
  private void setCurrentPage(int index) {
    // An out-of-range index is ignored; with no pictures loaded the upper bound is 0, so every
    // index is rejected.
    if ((index >= 0) && (index < (this.picBeans == null ? 0 : this.picBeans.size())))
    {
      this.vp.setCurrentItem(index);
    }
  }
  
  @Override
  public void onClick(View v) {
    // Only the two buttons registered in initListeners reach here; any other id does nothing.
    switch (v.getId()) {
    case R.id.home_startup_activity_login: 
      startActivity(new Intent(this, LoginActivity.class)); break;
    case R.id.home_startup_activity_register:
      startActivity(new Intent(this, RegisterActivity.class));
    }
    
  }
  
  @Override
  public void onPageScrollStateChanged(int arg0) {}
  
  @Override
  public void onPageScrolled(int cur, float arg1, int arg2) {
    // Maps positions 0 to 2 onto the three indicator buttons, so position 1 checks radioButtonb; a
    // fourth or later page checks none of them.
    if (cur == 0) {
      this.radioButtonA.setChecked(true);
    }
    else if (cur == 1) {
      this.radioButtonb.setChecked(true);
    }
    else if (cur == 2) {
      this.radioButtonc.setChecked(true);
    }
  }
  
  @Override
  public void onPageSelected(int arg0) {}
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean ret = true;
    // Back goes to the double-press exit logic instead of the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      handleBackPress();
      // super.onKeyDown is not called for back, so the activity's default back handling is
      // skipped.
      ret = false;
    } else {
      ret = super.onKeyDown(keyCode, event);
    }
    return ret;
  }
  
  // First back press only warns; a second one before the handler resets the flag leaves the app.
  public void handleBackPress() {
    if (!this.exitPending) {
      this.exitPending = true;
      Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
      // Message 0 after 2000 ms sets how long the window for a second press lasts.
      this.exitHandler.sendEmptyMessageDelayed(0, 2000L);
    }
    else {
      // The home screen is started first, so the launcher is in front before System.exit(0) ends
      // the process.
      Intent intent = new Intent(Intent.ACTION_MAIN);
      intent.addCategory(Intent.CATEGORY_HOME);
      startActivity(intent);
      System.exit(0);
    }
  }
  
  @Override
  public void showPictures(List<HomeStartupPicBean> picBeans)
  {
    // The callback can arrive after the activity has begun finishing; in that case nothing is
    // touched.
    if (!isFinishing()) {
      int len;
      // A null or empty list, or an unbound radio group, hides the indicators; the adapter is
      // still created below with whatever pages exist.
      if ((picBeans != null) && (picBeans.size() > 0) && (this.mRadioGroup != null)) {
        this.mRadioGroup.setVisibility(View.VISIBLE);
        // Storing the list lets setCurrentPage accept indices up to its size minus one.
        this.picBeans = picBeans;
        
        len = picBeans.size();
        
        // Appends one ImageView per picture; Glide loads each one asynchronously and
        // center-cropped, so a page can stay blank until its image arrives. Three pictures add
        // three pages.
        for (int i = 0; i < len; i++) {
          this.currentImage = new ImageView(this);
          this.currentImage.setLayoutParams(this.pageParams);
          Glide.with(this).load(picBeans.get(i).getPicture()).centerCrop().into(this.currentImage);
          this.pageViews.add(this.currentImage);
        }
      } else if (this.mRadioGroup != null) {
        this.mRadioGroup.setVisibility(View.INVISIBLE);
      }
      
      // The adapter is built from pageViews, which holds no pages when no pictures came back.
      this.pagerAdapter = new ImagePagerAdapter(this.pageViews);
      if (this.vp != null) {
        this.vp.setAdapter(this.pagerAdapter);
        // Registering this activity as the listener is what drives the indicator updates in
        // onPageScrolled.
        this.vp.addOnPageChangeListener(this);
      }
    }
  }
}
