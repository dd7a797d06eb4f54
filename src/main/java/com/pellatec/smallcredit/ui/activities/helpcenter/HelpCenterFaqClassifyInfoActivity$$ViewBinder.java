/*
 * Connects a HelpCenterFaqClassifyInfoActivity to its layout. bind casts the required title bar
 * and list view into the activity's fields and sets a click listener on the back image. The
 * returned unbinder keeps that back image; its single allowed unbind call nulls both fields and
 * removes the listener.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.TitleBar;

public class HelpCenterFaqClassifyInfoActivity$$ViewBinder<T extends HelpCenterFaqClassifyInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    HelpCenterFaqClassifyInfoActivity$$ViewBinder.FaqClassifyInfoUnbinder<T> unbinder = createUnbinder(target);

    View view;
    target.mTitleBar = finder.castView(finder.findRequiredView(source,
        R.id.helpecenter_faqclassify_titlebar, "field 'mTitleBar'"),
        R.id.helpecenter_faqclassify_titlebar, "field 'mTitleBar'");
    target.mListView = finder.castView(finder.findRequiredView(source,
        R.id.help_center_faqclassify_activity_listview, "field 'mListView'"),
        R.id.help_center_faqclassify_activity_listview, "field 'mListView'");
    // Any missing id makes findRequiredView fail with the quoted description. The back view is
    // saved on the unbinder so its listener can be cleared later.
    view = finder.findRequiredView(source, R.id.left_image, "method 'OnClick'");
    unbinder.leftImageView = view;
    view.setOnClickListener(new FaqClassifyBackClickListener(this, target));
    return unbinder;
  }

  protected FaqClassifyInfoUnbinder<T> createUnbinder(T target) {
    return new FaqClassifyInfoUnbinder<>(target);
  }

  protected static class FaqClassifyInfoUnbinder<T extends HelpCenterFaqClassifyInfoActivity> implements Unbinder {
    private T target;

    View leftImageView;

    protected FaqClassifyInfoUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after clearing, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mTitleBar = null;
      target.mListView = null;
      leftImageView.setOnClickListener(null);
    }
  }
}
