/*
 * Connects a HelpCenterActivity to its layout. bind looks up the title bar, grid, list and scroll
 * view by id and casts them into the activity's fields. It then attaches click listeners to the
 * back image, search box and feedback entry. Those three views are kept on the returned
 * HelpCenterUnbinder, and its single allowed unbind call nulls the four fields and removes the
 * three listeners.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.CustomGridView;
import com.pellatec.uikit.widgets.CustomListView;
import com.pellatec.uikit.widgets.TitleBar;

public class HelpCenterActivity$$ViewBinder<T extends HelpCenterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    HelpCenterActivity$$ViewBinder.HelpCenterUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // Each lookup fails with the quoted description when the id is missing from the layout. The
    // fields must be reachable from this package, since they are assigned directly.
    target.mTitleBar = finder.castView(finder.findRequiredView(source,
        R.id.helpecenter_titlebar, "field 'mTitleBar'"),
        R.id.helpecenter_titlebar, "field 'mTitleBar'");
    target.mGridView = finder.castView(finder.findRequiredView(source,
        R.id.helpecenter_gridview, "field 'mGridView'"),
        R.id.helpecenter_gridview, "field 'mGridView'");
    target.mListView = finder.castView(finder.findRequiredView(source,
        R.id.helpecenter_listview, "field 'mListView'"),
        R.id.helpecenter_listview, "field 'mListView'");
    target.mScrollView = finder.castView(finder.findRequiredView(source,
        R.id.helpecenter_activity_scrollview, "field 'mScrollView'"),
        R.id.helpecenter_activity_scrollview, "field 'mScrollView'");
    // The description names OnClick, the activity's @OnClick handler for these three ids. Each
    // view is stored on the unbinder before its listener is set, so unbind can later detach it.
    view = finder.findRequiredView(source, R.id.left_image, "method 'OnClick'");
    unbinder.leftImageView = view;
    view.setOnClickListener(new HelpCenterBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.helpecenter_sou, "method 'OnClick'");
    unbinder.searchView = view;
    view.setOnClickListener(new HelpCenterSearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.helpecenter_feedback, "method 'OnClick'");
    unbinder.feedbackView = view;
    view.setOnClickListener(new HelpCenterFeedbackClickListener(this, target));
    return unbinder;
  }

  protected HelpCenterUnbinder<T> createUnbinder(T target) {
    return new HelpCenterUnbinder<>(target);
  }

  protected static class HelpCenterUnbinder<T extends HelpCenterActivity> implements Unbinder {
    private T target;

    View leftImageView;
    View searchView;
    View feedbackView;

    protected HelpCenterUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target after the first unbind makes any second call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mTitleBar = null;
      target.mGridView = null;
      target.mListView = null;
      target.mScrollView = null;
      leftImageView.setOnClickListener(null);
      searchView.setOnClickListener(null);
      feedbackView.setOnClickListener(null);
    }
  }
}
