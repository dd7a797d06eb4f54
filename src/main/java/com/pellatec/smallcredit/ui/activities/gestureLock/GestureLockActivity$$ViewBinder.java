/*
 * Connects a GestureLockActivity to its inflated layout. bind looks up five required views by id,
 * casts each into the activity's matching field and attaches a click listener to the reset link.
 * It returns an unbinder that remembers that link. A single later call to unbind on that object
 * nulls the same fields and detaches the listener.
 */
package com.pellatec.smallcredit.ui.activities.gestureLock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.TitleBar;
import com.pellatec.uikit.widgets.gestureLock.GestureLock;
import com.pellatec.uikit.widgets.gestureLock.PromptGestureLock;

public class GestureLockActivity$$ViewBinder<T extends GestureLockActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    GestureLockActivity$$ViewBinder.GestureLockUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // binding stops at the first missing view. castView converts the found view to the field's
    // declared type, and the fields must be reachable from this package because they are assigned
    // directly.
    view = finder.findRequiredView(source, R.id.gesture_lock_view, "field 'mGestureLock'");
    target.mGestureLock = finder.castView(view, R.id.gesture_lock_view, "field 'mGestureLock'");
    view = finder.findRequiredView(source, R.id.gesture_lock_prompt_view, "field 'mPromptGestureLock'");
    target.mPromptGestureLock = finder.castView(view, R.id.gesture_lock_prompt_view, "field 'mPromptGestureLock'");
    view = finder.findRequiredView(source, R.id.set_gesture_lock_prompt, "field 'mSetGestureLockPrompt'");
    target.mSetGestureLockPrompt = finder.castView(view, R.id.set_gesture_lock_prompt, "field 'mSetGestureLockPrompt'");
    view = finder.findRequiredView(source, R.id.reset_set_gesture_psw, "field 'mResetGesturePsw' and method 'resetGestureLockView'");
    target.mResetGesturePsw = finder.castView(view, R.id.reset_set_gesture_psw, "field 'mResetGesturePsw'");
    // The reset link is kept on the unbinder because unbindViews needs it to remove the listener
    // after the activity's field has been nulled.
    unbinder.resetView = view;
    view.setOnClickListener(new ResetGesturePswClickListener(this, target));
    target.mTitleBar = finder.castView(finder.findRequiredView(source,
        R.id.gesture_lock_titlebar, "field 'mTitleBar'"),
        R.id.gesture_lock_titlebar, "field 'mTitleBar'");
    return unbinder;
  }

  protected GestureLockUnbinder<T> createUnbinder(T target) {
    return new GestureLockUnbinder<>(target);
  }

  protected static class GestureLockUnbinder<T extends GestureLockActivity> implements Unbinder {
    private T target;

    View resetView;

    protected GestureLockUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mGestureLock = null;
      target.mPromptGestureLock = null;
      target.mSetGestureLockPrompt = null;
      resetView.setOnClickListener(null);
      target.mResetGesturePsw = null;
      target.mTitleBar =null;
    }
  }
}
