/*
 * Connects the credit score analysis activity's views and click handlers to its layout. bind looks
 * up four required views by resource id, casts them and stores them in the target's fields. It
 * then finds the left and right image views and routes their clicks through debouncing listeners
 * to the target's onClick. The returned ViewUnbinder keeps the target and both clickable views, so
 * unbind can null the fields and detach the listeners; it may run only once.
 */
package com.pellatec.smallcredit.ui.activities.creditScoreAnalysis;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.TitleBar;

/**
 * T is bounded by the activity type, so subclasses of the activity bind their fields through this
 * same code.
 */
public class CreditScoreAnalysisActivity$$ViewBinder<T extends CreditScoreAnalysisActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the two clickable views found below can be stored on it for
    // later listener removal.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.mTabLayout = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.credit_score_analysis_activity_taglayout, "field 'mTabLayout'"), R.id.credit_score_analysis_activity_taglayout, "field 'mTabLayout'");
    target.mViewPager = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.credit_score_analysis_activity_viewpager, "field 'mViewPager'"), R.id.credit_score_analysis_activity_viewpager, "field 'mViewPager'");
    target.mRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTitleBar = (TitleBar) finder.castView(finder.findRequiredView(source, R.id.credit_score_analysis_titlebar, "field 'mTitleBar'"), R.id.credit_score_analysis_titlebar, "field 'mTitleBar'");
    // The left and right images are kept only on the unbinder, not the activity, because they are
    // needed here just to carry click listeners.
    unbinder.leftImageView = (android.view.View) finder.findRequiredView(source, R.id.left_image, "method 'onClick'");
    unbinder.leftImageView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onClick(view);
      }
    });
    unbinder.rightImageView = (android.view.View) finder.findRequiredView(source, R.id.right_image, "method 'onClick'");
    unbinder.rightImageView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own ViewUnbinder subclass.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends CreditScoreAnalysisActivity> implements Unbinder {
    private T target;

    View leftImageView;

    View rightImageView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears the four view fields and removes both click listeners, so the views stop holding
     * listeners that reference the activity.
     */
    protected void unbindViews(T target) {
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mRecyclerView = null;
      target.mTitleBar = null;

      leftImageView.setOnClickListener(null);
      rightImageView.setOnClickListener(null);
    }
  }
}
