/*
 * Binds the three required views of the gesture-check screen into the activity's fields and wires
 * a click listener onto the forgot-password view. It returns an unbinder that later clears those
 * fields and removes the listener. A missing id makes `findRequiredView` fail while binding.
 */
package com.pellatec.smallcredit.ui.activities.verifyGesturePsw;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.widgets.view.circle.RoundImageView;
import com.pellatec.uikit.widgets.gestureLock.VerifyGestureLock;

public class VerifyGesturePswActivity$$ViewBinder<T extends VerifyGesturePswActivity> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so the forgot view can be stored on it while
    // binding.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.prompt_user_to_do, "field 'mPromptUser'");
    target.mPromptUser = finder.castView(view, R.id.prompt_user_to_do, "field 'mPromptUser'");
    view = finder.findRequiredView(source, R.id.gesture_lock_view, "field 'mGestureLockView'");
    target.mGestureLockView = finder.castView(view, R.id.gesture_lock_view, "field 'mGestureLockView'");
    view = finder.findRequiredView(source, R.id.user_head_icon, "field 'mUserHeadIcon'");
    target.mUserHeadIcon = finder.castView(view, R.id.user_head_icon, "field 'mUserHeadIcon'");
    view = finder.findRequiredView(source, R.id.forgot_gesture_psw, "method 'forgotGesturePsw'");
    // The activity has no field for this view, so the unbinder keeps it to detach the listener
    // later.
    unbinder.forgotView = view;
    view.setOnClickListener(new ForgotPasswordClickListener(this, target));
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends VerifyGesturePswActivity> implements Unbinder {
    private T target;

    View forgotView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // An unbinder works only once, because a second call finds `target` already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mPromptUser = null;
      target.mGestureLockView = null;
      target.mUserHeadIcon = null;

      // This relies on `bind` having stored `forgotView`.
      forgotView.setOnClickListener(null);
    }
  }
}
