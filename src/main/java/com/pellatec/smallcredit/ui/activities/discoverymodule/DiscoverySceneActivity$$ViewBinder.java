/*
 * Binds a DiscoverySceneActivity's views and back button to its layout and returns an unbinder
 * that undoes the binding. bind finds three required views by id and casts them into the
 * activity's fields. It then points the back image's clicks at the activity's OnClick handler and
 * keeps that image in the unbinder. unbind may run once; after that the target is cleared, so a
 * second call throws.
 */
package com.pellatec.smallcredit.ui.activities.discoverymodule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class DiscoverySceneActivity$$ViewBinder<T extends DiscoverySceneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    DiscoverySceneUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.fragment_credit_scores_titlebar, "field 'mTitleBar'"), R.id.fragment_credit_scores_titlebar, "field 'mTitleBar'");
    target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.root_swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.root_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    // The back image is kept in the unbinder so that its listener can be removed when unbinding.
    view = finder.findRequiredView(source, R.id.left_image, "method 'OnClick'");
    unbinder.backButton = view;
    view.setOnClickListener(new DiscoveryBackClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can return its own unbinder type.
   */
  protected DiscoverySceneUnbinder<T> createUnbinder(T target) {
    return new DiscoverySceneUnbinder<>(target);
  }

  protected static class DiscoverySceneUnbinder<T extends DiscoverySceneActivity> implements Unbinder {
    private T target;

    View backButton;

    protected DiscoverySceneUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mRecyclerView = null;
      target.mTitleBar = null;
      target.mSwipeRefreshLayout = null;

      backButton.setOnClickListener(null);
    }
  }
}
