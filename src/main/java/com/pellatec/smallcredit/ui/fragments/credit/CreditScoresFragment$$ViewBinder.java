/*
 * Binds the score page's refresh layout, list, title bar and notice prompt into the fragment's
 * fields, and wires a click listener onto the prompt. The returned unbinder removes that listener
 * and nulls every bound field. A missing id makes `findRequiredView` fail while binding.
 */
package com.pellatec.smallcredit.ui.fragments.credit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.TitleBar;

public class CreditScoresFragment$$ViewBinder<T extends CreditScoresFragment> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the clickable view can be stored on it during binding.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_credit_scores_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.fragment_credit_scores_titlebar, "field 'mTitleBar'");
    // One lookup serves both the field and the click listener, so the description names both.
    view = finder.findRequiredView(source, R.id.app_prompt, "field 'mAppPrompt' and method 'onClick'");
    target.mAppPrompt = finder.castView(view, R.id.app_prompt, "field 'mAppPrompt'");
    // Stored so `clearFields` can detach the listener without going through the fragment's field.
    unbinder.clickableView = view;
    view.setOnClickListener(new AppPromptClickListener(this, target));
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends CreditScoresFragment> implements Unbinder {
    private T target;

    View clickableView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // An unbinder works only once, because a second call finds `target` already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mSwipeRefreshLayout = null;
      target.mRecyclerView = null;
      target.mTitleBar = null;

      // The listener is removed through the stored view before the matching field is nulled.
      clickableView.setOnClickListener(null);
      target.mAppPrompt = null;
    }
  }
}
