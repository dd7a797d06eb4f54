/*
 * Wires LoginActivity's layout views into its fields and click listeners, then returns an unbinder
 * that undoes that wiring. bind looks up each required view by id in source through the finder and
 * casts it into the matching activity field. For each clickable view, it stores the view on the
 * unbinder and attaches a listener built with this binder and the target. The unbinder later nulls
 * the fields and detaches the listeners, and it can be used for one unbind only.
 */
package com.pellatec.smallcredit.ui.activities.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found; a subclass can override createUnbinder to return its own unbinder type.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mPasswordEt = finder.castView((View) finder.findRequiredView(source, R.id.login_userpaw, "field 'mPasswordEt'"), R.id.login_userpaw, "field 'mPasswordEt'");
    target.mUsernameEt = finder.castView((View) finder.findRequiredView(source, R.id.login_username, "field 'mUsernameEt'"), R.id.login_username, "field 'mUsernameEt'");
    View view;
    // The description string is only used in the failure message when the id cannot be found in
    // source.
    view = (View) finder.findRequiredView(source, R.id.login_eyebtn, "field 'cb' and method 'onClick'");
    target.cb = finder.castView(view, R.id.login_eyebtn, "field 'cb'");
    unbinder.eyeButton = view;
    view.setOnClickListener(new EyeToggleListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.login_activity_img, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.login_activity_img, "field 'imageView'");
    unbinder.logoView = view;
    view.setOnClickListener(new LogoClickListener(this, target));
    target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.login_activity_scrollview, "field 'mScrollView'"), R.id.login_activity_scrollview, "field 'mScrollView'");
    view = (View) finder.findRequiredView(source, R.id.begin_rootview, "field 'rootview' and method 'onClick'");
    target.rootview = finder.castView(view, R.id.begin_rootview, "field 'rootview'");
    unbinder.rootView = view;
    view.setOnClickListener(new RootClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.login_activity_btn_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.login_activity_btn_back, "field 'mBack'");
    unbinder.backButton = view;
    view.setOnClickListener(new BackClickListener(this, target));
    // The login and forgot-password views get listeners but no activity field, so the unbinder
    // holds the only reference needed to detach them.
    view = (View) finder.findRequiredView(source, R.id.begin_login_in, "method 'onClick'");
    unbinder.loginButton = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.begin_Forgot_password, "method 'onClick'");
    unbinder.forgotPasswordButton = view;
    view.setOnClickListener(new ForgotPasswordClickListener(this, target));
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Keeps the target and every view that received a listener, so releaseViews can detach listeners
   * without going back through the finder.
   */
  protected static class ActivityUnbinder<T extends LoginActivity> implements Unbinder {
    private T activity;

    View eyeButton;

    View logoView;

    View rootView;

    View backButton;

    View loginButton;

    View forgotPasswordButton;

    protected ActivityUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // A null activity marks an unbinder that has already been used, so a second unbind throws
      // instead of touching the views again.
      if (this.activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // Views are released before the activity reference is cleared, because releaseViews needs
      // the target to null its fields.
      releaseViews(activity);
      this.activity = null;
    }

    protected void releaseViews(T activity) {
      activity.mPasswordEt = null;
      activity.mUsernameEt = null;
      // Detaching matters as well as nulling the field, since each listener was built with the
      // target and the view would otherwise keep a reference to it.
      eyeButton.setOnClickListener(null);
      activity.cb = null;
      logoView.setOnClickListener(null);
      activity.imageView = null;
      activity.mScrollView = null;
      rootView.setOnClickListener(null);
      activity.rootview = null;
      backButton.setOnClickListener(null);
      activity.mBack = null;
      loginButton.setOnClickListener(null);
      forgotPasswordButton.setOnClickListener(null);
    }
  }
}
