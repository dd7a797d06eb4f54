/*
 * Binds AccountSafeActivity's annotated fields and click handlers to views in its inflated layout,
 * and returns an unbinder that undoes the binding. bind looks up each id as a required view and
 * casts it into the target's field. For the two clickable rows it sets listeners built with the
 * target and keeps the rows in the unbinder so those listeners can be removed later.
 */
package com.pellatec.smallcredit.ui.activities.accountSafe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.TitleBar;

public class AccountSafeActivity$$ViewBinder<T extends com.pellatec.smallcredit.ui.activities.accountSafe.AccountSafeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method the view is for, so a failed lookup can say
    // what was missing.
    view = finder.findRequiredView(source, R.id.gesture_status_ico, "field 'mGestureStatusIco'");
    target.mGestureStatusIco = finder.castView(view, R.id.gesture_status_ico, "field 'mGestureStatusIco'");
    view = finder.findRequiredView(source, R.id.gesture_status_text, "field 'mGestureStatusText'");
    target.mGestureStatusText = finder.castView(view, R.id.gesture_status_text, "field 'mGestureStatusText'");
    view = finder.findRequiredView(source, R.id.account_safe_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.account_safe_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.gesture_password_item, "method 'toSetGestureLock'");
    // The row is kept only in the unbinder because the target has no field for it. clearBindings
    // needs it to remove the listener.
    unbinder.gesturePasswordItem = view;
    view.setOnClickListener(new GestureClickListener(this, target) );
    view = finder.findRequiredView(source, R.id.alert_account_psw, "method 'toAlertPwUI'");
    unbinder.alertAccountPsw = view;
    view.setOnClickListener(new AlertClickListener(this, target) );
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply its own unbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends com.pellatec.smallcredit.ui.activities.accountSafe.AccountSafeActivity> implements Unbinder {
    private T target;

    android.view.View gesturePasswordItem;
    android.view.View alertAccountPsw;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.mGestureStatusIco = null;
      target.mGestureStatusText = null;
      target.mTitleBar = null;
      // The listeners were built with the target, so removing them releases that reference.
      gesturePasswordItem.setOnClickListener(null);
      alertAccountPsw.setOnClickListener(null);
    }
  }
}
