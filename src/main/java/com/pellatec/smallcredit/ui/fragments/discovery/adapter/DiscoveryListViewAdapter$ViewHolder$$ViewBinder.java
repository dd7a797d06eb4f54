/*
 * Binds the section row's list view, title, divider view and more button from the row layout onto
 * the section ViewHolder, and returns a ListUnbinder that nulls those four fields again. No click
 * handling is wired here; the holder sets its own listeners. unbind may run once; a second call
 * throws.
 */
package com.pellatec.smallcredit.ui.fragments.discovery.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.CustomListView;

public class DiscoveryListViewAdapter$ViewHolder$$ViewBinder<T extends DiscoveryListViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each id must be present in the row layout, or findRequiredView fails naming the field.
    view = finder.findRequiredView(source, R.id.item_discovery_listview, "field 'mLisyView'");
    target.mLisyView = finder.castView(view, R.id.item_discovery_listview, "field 'mLisyView'");
    view = finder.findRequiredView(source, R.id.item_discovery_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.item_discovery_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.item_discovery_v, "field 'mView'");
    // Stored as a plain View, so no cast check is made for this one.
    target.mView = view;
    view = finder.findRequiredView(source, R.id.item_discovery_more, "field 'moreBtn'");
    target.moreBtn = finder.castView(view, R.id.item_discovery_more, "field 'moreBtn'");
    return unbinder;
  }

  protected DiscoveryListViewAdapter$ViewHolder$$ViewBinder.ListUnbinder<T> createUnbinder(
      T target) {
    return new ListUnbinder<T>(target);
  }

  protected static class ListUnbinder<T extends DiscoveryListViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLisyView = null;
      target.mTitle = null;
      target.mView = null;
      target.moreBtn = null;
    }
  }
}
