/*
 * Binds the settings screen's three display views into the activity and attaches click listeners
 * to its seven clickable items. Those items have no fields on the activity and are reached only
 * through the unbinder's references. Every listener is built with this binder and the target.
 * unbind clears the three fields and removes each listener. A second unbind throws, because the
 * target is nulled after the first.
 */
package com.pellatec.smallcredit.ui.activities.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first, so each clickable view can be recorded on it as it is found.
    SettingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.has_new_version, "field 'mHasNewVersionIcon'");
    target.mHasNewVersionIcon = finder.<ImageView>castView(view, R.id.has_new_version, "field 'mHasNewVersionIcon'");
    view = finder.findRequiredView(source, R.id.wait_obtain_update_info, "field 'mWaitUpdatePb'");
    target.mWaitUpdatePb = finder.<ProgressBar>castView(view, R.id.wait_obtain_update_info, "field 'mWaitUpdatePb'");
    view = finder.findRequiredView(source, R.id.version_tv, "field 'mVersion'");
    target.mVersion = finder.<TextView>castView(view, R.id.version_tv, "field 'mVersion'");
    // Only the click is wired for this item, with no field assignment, because the activity
    // declares no field for it.
    view = finder.findRequiredView(source, R.id.clear_app_cache_item, "method 'onClick'");
    unbinder.clearCacheItemView = view;
    view.setOnClickListener(new ClearCacheItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.feedback_item, "method 'onClick'");
    unbinder.feedbackItemView = view;
    view.setOnClickListener(new FeedbackItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_us_item, "method 'onClick'");
    unbinder.aboutUsItemView = view;
    view.setOnClickListener(new AboutUsItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.left_image, "method 'onClick'");
    unbinder.leftImageView = view;
    view.setOnClickListener(new LeftImageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.account_safe_item, "method 'onClick'");
    unbinder.accountSafeItemView = view;
    view.setOnClickListener(new AccountSafeItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.logout_account_item, "method 'onClick'");
    unbinder.logoutAccountItemView = view;
    view.setOnClickListener(new LogoutAccountItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.app_version_update, "method 'onClick'");
    unbinder.appVersionUpdateView = view;
    view.setOnClickListener(new AppVersionUpdateClickListener(this, target));
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own unbinder.
   */
  protected SettingUnbinder<T> createUnbinder(T target) {
    return new SettingUnbinder<>(target);
  }

  /**
   * Holds the clickable views so their listeners can be detached without the activity keeping
   * references to them.
   */
  protected static class SettingUnbinder<T extends SettingActivity> implements Unbinder {
    View clearCacheItemView;
    View feedbackItemView;
    View aboutUsItemView;
    View leftImageView;
    View accountSafeItemView;
    View logoutAccountItemView;
    View appVersionUpdateView;

    /**
     * A null value marks an unbinder that has already run.
     */
    private T target;

    protected SettingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second call, which would otherwise clear listeners again on a released
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mHasNewVersionIcon = null;
      target.mWaitUpdatePb = null;
      target.mVersion = null;
      // Only the listeners are detached here; the view references remain on the unbinder.
      clearCacheItemView.setOnClickListener(null);
      feedbackItemView.setOnClickListener(null);
      aboutUsItemView.setOnClickListener(null);
      leftImageView.setOnClickListener(null);
      accountSafeItemView.setOnClickListener(null);
      logoutAccountItemView.setOnClickListener(null);
      appVersionUpdateView.setOnClickListener(null);
    }
  }
}
