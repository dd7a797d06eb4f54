/*
 * Collects a user's name and ID number, has the presenter verify them, and moves on to bank-card
 * binding. onCreate shows a loading dialog and asks the presenter for the stored user info.
 * onUserInfoLoaded fills the fields and locks them when both values are already known, marking the
 * user verified. Pressing next then either goes straight to BindBankActivity or calls the
 * presenter's verify, whose answer arrives in onVerifyResult. A layout listener on the root hides
 * the header image and scrolls while the soft keyboard is open, and page start and end are
 * reported to the analytics agent.
 */
package com.pellatec.smallcredit.ui.activities.id_card_auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.TempUserInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.bind_bank.BindBankActivity;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.KeyboardUtil;
import com.pellatec.smallcredit.util.NetworkUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerIdCardAuthComponent;
import unnamed.IdCardAuthModule;
import unnamed.LoadingDialog;

public class AuthIDCardActivity extends BaseFragmentActivity implements IdCardAuthView
{
  @BindView(R.id.register_yi_username)
  EditText mUsernameEt;
  @BindView(R.id.register_yi_shenfennum_edit)
  EditText shenfenNum;
  @BindView(R.id.register_yi_nextbtn)
  Button nextBtn;
  @BindView(R.id.register_yi_backbtn)
  Button backbtn;
  @BindView(R.id.register_yi_id)
  LinearLayout rootview;
  @BindView(R.id.rigister_yi_scrollview)
  ScrollView mScrollView;
  @BindView(R.id.registeryi_activity_image)
  ImageView mImageView;
  private LoadingDialog loadingDialog;
  /**
   * The same name is passed to onPageStart and onPageEnd so that the two calls pair up.
   */
  private String pageName = "实名认证";
  
  private String username;
  /**
   * Set true only when the stored info already holds both a name and an ID number; submit reads it
   * to skip a second verification.
   */
  private AtomicBoolean verified = new AtomicBoolean(false);
  
  private String idNumber;
  /**
   * Tracks whether the keyboard counts as open, so that each open or close is acted on only once.
   */
  private boolean keyboardShown = false;
  private int screenHeight = 0;
  private int keyboardThreshold = 0;
  
  @Inject
  IdCardAuthPresenter presenter;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    MobclickAgent.onPageStart(this.pageName);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_id_card_auth);
    // Needs rootview bound, so it must follow setContentView.
    this.rootview.addOnLayoutChangeListener(this);
    
    // Height in pixels; for example, a 1920 px screen gives a threshold of 640, so the bottom edge
    // must move by more than 640 px.
    this.screenHeight = getWindowManager().getDefaultDisplay().getHeight();
    this.keyboardThreshold = (this.screenHeight / 3);
    this.loadingDialog = new LoadingDialog(this);
    // The dialog stays up until onUserInfoLoaded dismisses it.
    this.loadingDialog.show();
    this.presenter.loadUserInfo(AppContextHolder.getUserId());
  }
  
  @Override
  public void inject(ActivityComponent activityComponent) { DaggerIdCardAuthComponent.builder().activityComponent(activityComponent).idCardAuthModule(new IdCardAuthModule(this)).build().inject(this); }
  
  @Override
  @OnClick({R.id.register_yi_nextbtn, R.id.register_yi_backbtn, R.id.register_yi_id})
  public void onClick(View v)
  {
    // A tap on the root hides the keyboard, back finishes the activity and next submits; other ids
    // do nothing.
    switch (v.getId()) {
    case R.id.register_yi_id: 
      KeyboardUtil.hideKeyboard(this, v);
      break;
    case R.id.register_yi_backbtn: 
      finish();
      break;
    case R.id.register_yi_nextbtn: 
      submit();
    }
  }
  
  private void submit()
  {
    // Checked before the inputs are read, so an offline tap changes no state.
    if (!NetworkUtil.isNetworkAvailable(this)) {
      Toast.makeText(this, "连接服务器失败，请检查网络", Toast.LENGTH_SHORT).show();
      return;
    }
    // Values are trimmed, so a field holding only spaces counts as empty below.
    this.username = this.mUsernameEt.getText().toString().trim();
    this.idNumber = this.shenfenNum.getText().toString().trim();
    if ((TextUtils.isEmpty(this.username)) || (TextUtils.isEmpty(this.idNumber))) {
      ToastUtil.show(this, "请完善您的实名信息");
      return;
    }
    // A verified user goes on without another server call, passing the field values that
    // onUserInfoLoaded filled in and locked.
    if (this.verified.get()) {
      Intent intent = new Intent(this, BindBankActivity.class);
      intent.putExtra("name", this.username);
      intent.putExtra("num", this.idNumber);
      intent.putExtra("tag", "tag");
      startActivity(intent);
    } else {
      // The dialog is closed again in onVerifyResult.
      this.loadingDialog.show();
      this.presenter.verifyIdCard(this.idNumber, AppContextHolder.getUserId(), this.username);
    }
  }
  
  // A change of the root's bottom edge by more than a third of the screen means the soft keyboard opened or closed.
  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
  {
    // Zero bottoms are skipped, which excludes the first layout pass, when the old bounds are all
    // zero.
    if ((oldBottom != 0) && (bottom != 0) && (oldBottom - bottom > this.keyboardThreshold)) {
      // Only the first large drop hides the image and scrolls; further drops are ignored until a
      // rise resets the flag.
      if (!this.keyboardShown) {
        this.keyboardShown = true;
        this.mImageView.setVisibility(View.INVISIBLE);
        scrollTo(600);
      }
    } else if ((oldBottom != 0) && (bottom != 0) && (bottom - oldBottom > this.keyboardThreshold) && 
      (this.keyboardShown)) {
      this.keyboardShown = false;
      this.mImageView.setVisibility(View.VISIBLE);
    }
  }
  
  public void scrollTo(int endY)
  {
    // Posting runs the scroll later on the UI thread, after the layout change being handled has
    // finished.
    this.mScrollView.post(new ScrollToBottomRunnable(this, endY));
  }
  
  @Override
  public void onUserInfoLoaded(ResultData<TempUserInfo> result)
  {
    // Guarded so that a dialog that is already closed is not dismissed again.
    if ((this.loadingDialog != null) && (this.loadingDialog.isShowing())) {
      this.loadingDialog.dismiss();
    }
    // When the result is null, not okay or without data, verified keeps its value, false at first,
    // so the fields stay editable.
    if ((result != null) && (result.isOkay()) && (result.data != null)) {
      TempUserInfo userInfo = result.data;
      this.username = userInfo.getName();
      this.idNumber = userInfo.getIdnumber();
      if ((!TextUtils.isEmpty(this.username)) && (!TextUtils.isEmpty(this.idNumber))) {
        this.mUsernameEt.setText(this.username);
        this.shenfenNum.setText(this.idNumber);
        this.verified.set(true);
      } else {
        this.verified.set(false);
      }
    }
    // Fields are locked when verified and editable otherwise.
    setInputEnabled(!this.verified.get());
  }
  
  @Override
  public void onVerifyResult(ResultData<TempUserInfo> result)
  {
    if ((this.loadingDialog != null) && (this.loadingDialog.isShowing())) {
      this.loadingDialog.dismiss();
    }
    if (result != null) {
      if (result.isOkay())
      {
        UmengManager.getInstance().joinUmengEventStats(this, "register", "verify", "success");
        // MyBankActivity reads these to add a card without asking again.
        PreferenceUtil.putString("username", this.username);
        PreferenceUtil.putString("id_number", this.idNumber);
        // Same extras as the verified path in submit.
        Intent intent = new Intent(this, BindBankActivity.class);
        intent.putExtra("name", this.username);
        intent.putExtra("num", this.idNumber);
        intent.putExtra("tag", "tag");
        startActivity(intent);
      } else {
        Toast.makeText(this, result.errmsg, Toast.LENGTH_SHORT).show();
        UmengManager.getInstance().joinUmengEventStats(this, "register", "verify", "fail");
      }
    } else if (NetworkUtil.isNetworkAvailable(this)) {
      Toast.makeText(this, "糟糕~服务器被搬走了，请联系客服", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(this, "连接服务器失败，请检查网络", Toast.LENGTH_SHORT).show();
    }
  }
  
  /**
   * Clickable and focusable are both toggled, since a field that is not focusable cannot take
   * typing.
   */
  private void setInputEnabled(boolean toEdit) {
    this.mUsernameEt.setClickable(toEdit);
    this.shenfenNum.setClickable(toEdit);
    this.shenfenNum.setFocusable(toEdit);
    this.mUsernameEt.setFocusable(toEdit);
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Pairs with the onPageStart call in onCreate.
    MobclickAgent.onPageEnd(this.pageName);
  }
}
