/*
 * Binds the gesture-lock settings views from the source into the activity's fields, attaches a
 * click listener to the set-or-create item, and returns an unbinder that undoes both. bind looks
 * up each view by id, casts it, and stores it on the target. The clickable view is also kept on
 * the unbinder, so unbind can detach its listener. Only one unbind is allowed per bind, because
 * the first call nulls the target.
 */
package com.pellatec.smallcredit.ui.activities.setGestureLock;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.SlideSwitch;
import com.pellatec.uikit.widgets.TitleBar;

public class SetGestureLockActivity$$ViewBinder<T extends SetGestureLockActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    SetGestureLockUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.switch_gesture_password_ss, "field 'mGesturePswSwitch'");
    target.mGesturePswSwitch = finder.<SlideSwitch>castView(view, R.id.switch_gesture_password_ss, "field 'mGesturePswSwitch'");
    view = finder.findRequiredView(source, R.id.set_or_create_gesture_pw_status, "field 'mGestureSwitchDes'");
    target.mGestureSwitchDes = finder.<TextView>castView(view, R.id.set_or_create_gesture_pw_status, "field 'mGestureSwitchDes'");
    view = finder.findRequiredView(source, R.id.set_gesture_lock_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.<TitleBar>castView(view, R.id.set_gesture_lock_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.set_or_create_gesture_pw_item, "field 'mSetOrCreateGesturePswItem' and method 'alertOrCreateGestureLock'");
    target.mSetOrCreateGesturePswItem = finder.<RelativeLayout>castView(view, R.id.set_or_create_gesture_pw_item, "field 'mSetOrCreateGesturePswItem'");
    // The clickable item is also held here, so unbindViews can remove its listener after the
    // target's field has been cleared.
    unbinder.pswItemView = view;
    // The listener gets both this binder and the target.
    view.setOnClickListener(new PswItemClickListener(this, target));
    return unbinder;
  }

  /**
   * A protected factory, so a subclass can supply its own unbinder type.
   */
  protected SetGestureLockUnbinder<T> createUnbinder(T target) {
    return new SetGestureLockUnbinder<>(target);
  }

  protected static class SetGestureLockUnbinder<T extends SetGestureLockActivity> implements Unbinder {
    View pswItemView;

    /**
     * Nulled by unbind, so a null value marks bindings that are already cleared.
     */
    private T target;

    protected SetGestureLockUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind fails here, before any view is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mGesturePswSwitch = null;
      target.mGestureSwitchDes = null;
      target.mTitleBar = null;
      // The listener is cleared before pswItemView is dropped; in the reverse order this line
      // would dereference null.
      pswItemView.setOnClickListener(null);
      pswItemView = null;
      target.mSetOrCreateGesturePswItem = null;
    }
  }
}
