/*
 * Attaches the search result row's TextView to SearchListViewAdapter.ViewHodler.tv and returns an
 * Unbinder for it. bind throws if the id is absent from source. unbind nulls tv and drops the
 * target.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class SearchListViewAdapter$ViewHodler$$ViewBinder<T extends SearchListViewAdapter.ViewHodler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SearchListViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tv = finder.castView(finder.findRequiredView(source, R.id.helpcenter_listview_item_tv, "field 'tv'"), R.id.helpcenter_listview_item_tv, "field 'tv'");
    return unbinder;
  }

  protected SearchListViewHolderUnbinder<T> createUnbinder(T target) {
    return new SearchListViewHolderUnbinder<>(target);
  }

  protected static class SearchListViewHolderUnbinder<T extends SearchListViewAdapter.ViewHodler> implements Unbinder {
    private T target;

    protected SearchListViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so unbind works exactly once and a
      // second call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tv = null;
    }
  }
}
