/*
 * Binds an ItemViewHolder's image, title, description and icon views from a list row with
 * ButterKnife, and attaches a click listener to the row's container view. The returned unbinder
 * holds that container and the holder. unbind nulls the four fields, removes the listener, and
 * throws if it is called a second time.
 */
package com.pellatec.smallcredit.ui.activities.discoverymodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class DiscoveryModuleRecyclerAdapter$ItemViewHolder$$ViewBinder<T extends DiscoveryModuleRecyclerAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ItemViewHolderUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.discovery_module_image, "field 'moduleImage'");
    target.moduleImage = finder.castView(view, R.id.discovery_module_image, "field 'moduleImage'");
    view = finder.findRequiredView(source, R.id.discovery_module_title, "field 'moduleTitle'");
    target.moduleTitle = finder.castView(view, R.id.discovery_module_title, "field 'moduleTitle'");
    view = finder.findRequiredView(source, R.id.discovery_module_description, "field 'moduleDescription'");
    target.moduleDescription = finder.castView(view, R.id.discovery_module_description, "field 'moduleDescription'");
    view = finder.findRequiredView(source, R.id.discovery_module_icon, "field 'moduleIcon'");
    target.moduleIcon = finder.castView(view, R.id.discovery_module_icon, "field 'moduleIcon'");
    // The container is looked up only for its click, so no holder field receives it; it is the one
    // view the unbinder must remember.
    view = finder.findRequiredView(source, R.id.discovery_module_rll, "method 'OnClick'");
    unbinder.view = view;
    view.setOnClickListener(new ModuleItemClickListener(this, target));

    return unbinder;
  }

  protected ItemViewHolderUnbinder<T> createUnbinder(T target) {
    return new ItemViewHolderUnbinder<>(target);
  }

  protected static class ItemViewHolderUnbinder<T extends DiscoveryModuleRecyclerAdapter.ItemViewHolder> implements Unbinder {
    View view;

    private T target;

    protected ItemViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, and that is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * The fields are cleared before the listener is removed. view is set in bind before the
     * unbinder is returned, so it is present whenever unbind can be called.
     */
    protected void unbindViews(T target) {
      target.moduleImage = null;
      target.moduleTitle = null;
      target.moduleDescription = null;
      target.moduleIcon = null;

      view.setOnClickListener(null);
    }
  }
}
