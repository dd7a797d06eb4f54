/*
 * Connects a HeadViewHolder to its inflated row with ButterKnife. bind looks up the required head
 * image, stores it in the holder's headImage field and attaches a click listener to it. It then
 * returns an unbinder that undoes both steps. The unbinder keeps the view and the holder, and can
 * run only once.
 */
package com.pellatec.smallcredit.ui.activities.discoverymodule.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class DiscoveryModuleRecyclerAdapter$HeadViewHolder$$ViewBinder<T extends DiscoveryModuleRecyclerAdapter.HeadViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    HeadViewHolderUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The description string is only used in the error message when the id is not found in source;
    // binding stops there in that case.
    view = finder.findRequiredView(source, R.id.head_discovery_module_image, "field 'headImage' and method 'OnClick'");
    target.headImage = finder.castView(view, R.id.head_discovery_module_image, "field 'headImage'");
    // The unbinder keeps this view so that unbind can later remove its click listener.
    unbinder.view = view;
    view.setOnClickListener(new HeadImageClickListener(this, target));

    return unbinder;
  }

  protected HeadViewHolderUnbinder<T> createUnbinder(T target) {
    return new HeadViewHolderUnbinder<>(target);
  }

  protected static class HeadViewHolderUnbinder<T extends DiscoveryModuleRecyclerAdapter.HeadViewHolder> implements Unbinder {
    View view;

    private T target;

    protected HeadViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      view.setOnClickListener(null);
      target.headImage = null;
    }
  }
}
