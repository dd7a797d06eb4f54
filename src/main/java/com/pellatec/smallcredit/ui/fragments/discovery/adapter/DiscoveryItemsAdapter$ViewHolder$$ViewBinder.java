/*
 * Looks up each view the item ViewHolder needs in the row layout, casts it to the field's type and
 * stores it on the holder, then returns an ItemsUnbinder that undoes the work. bind wires the row
 * root's click to the holder's onClick through a debouncing listener. It also keeps that root on
 * the unbinder so unbind can remove the listener later. unbind may run once per bind; a second
 * call throws.
 */
package com.pellatec.smallcredit.ui.fragments.discovery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class DiscoveryItemsAdapter$ViewHolder$$ViewBinder<T extends DiscoveryItemsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ItemsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every one
    // of these ids must exist in the inflated item layout.
    view = finder.findRequiredView(source, R.id.discovery_items_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.discovery_items_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.discovery_items_icons, "field 'rightIcon'");
    target.rightIcon = finder.castView(view, R.id.discovery_items_icons, "field 'rightIcon'");
    view = finder.findRequiredView(source, R.id.discovery_items_title, "field 'title'");
    target.title = finder.castView(view, R.id.discovery_items_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.discovery_items_left_tag, "field 'leftTag'");
    target.leftTag = finder.castView(view, R.id.discovery_items_left_tag, "field 'leftTag'");
    view = finder.findRequiredView(source, R.id.discovery_items_right_tag, "field 'rightTag'");
    target.rightTag = finder.castView(view, R.id.discovery_items_right_tag, "field 'rightTag'");
    view = finder.findRequiredView(source, R.id.discovery_star_wrap_ll, "field 'starWrap'");
    target.starWrap = finder.castView(view, R.id.discovery_star_wrap_ll, "field 'starWrap'");
    view = finder.findRequiredView(source, R.id.applfor, "field 'mFirstTagName'");
    target.mFirstTagName = finder.castView(view, R.id.applfor, "field 'mFirstTagName'");
    view = finder.findRequiredView(source, R.id.discovery_items_edu_key, "field 'mSecondTagName'");
    target.mSecondTagName = finder.castView(view, R.id.discovery_items_edu_key, "field 'mSecondTagName'");
    view = finder.findRequiredView(source, R.id.discovery_items_edu_value, "field 'mSecondTagValue'");
    target.mSecondTagValue = finder.castView(view, R.id.discovery_items_edu_value, "field 'mSecondTagValue'");
    view = finder.findRequiredView(source, R.id.discovery_items_rll, "field 'rootView' and method 'onClick'");
    target.rootView = finder.castView(view, R.id.discovery_items_rll, "field 'rootView'");
    // The unbinder keeps its own reference to the root, so it can detach the click listener
    // without depending on the holder's rootView field.
    unbinder.rootView = view;
    // The debouncing wrapper hands the click to the holder's onClick, which sees the root's id and
    // takes its card-opening branch.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  protected DiscoveryItemsAdapter$ViewHolder$$ViewBinder.ItemsUnbinder<T> createUnbinder(
      T target) {
    return new ItemsUnbinder<T>(target);
  }

  /**
   * Holds the bound holder until unbind. A null target marks an unbinder that has already run,
   * because unbind clears it after the first call.
   */
  protected static class ItemsUnbinder<T extends DiscoveryItemsAdapter.ViewHolder> implements Unbinder {
    private T target;

    View rootView;

    protected ItemsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and detaches the root click listener, so the holder stops
     * referencing the row's views.
     */
    protected void unbind(T target) {
      target.imageView = null;
      target.rightIcon = null;
      target.title = null;
      target.leftTag = null;
      target.rightTag = null;
      target.starWrap = null;
      target.mFirstTagName = null;
      target.mSecondTagName = null;
      target.mSecondTagValue = null;

      rootView.setOnClickListener(null);
      target.rootView = null;

    }
  }
}
