/*
 * Fills the single title field of a PersonalStatusAdapter.TitleViewHolder with the row's title
 * view, found by id through the Finder, and returns an unbinder holding that holder. unbind clears
 * the field and throws IllegalStateException if it is called again.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class PersonalStatusAdapter$TitleViewHolder$$ViewBinder<T extends PersonalStatusAdapter.TitleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when the row layout lacks this id, so
    // every header row must contain it.
    view = finder.findRequiredView(source, R.id.yd_title_item, "field 'title'");
    target.title = finder.castView(view, R.id.yd_title_item, "field 'title'");
    return unbinder;
  }

  protected TitleViewHolderUnbinder<T> createUnbinder(T target) {
    return new TitleViewHolderUnbinder<>(target);
  }

  protected static class TitleViewHolderUnbinder<T extends PersonalStatusAdapter.TitleViewHolder> implements Unbinder {
    private T target;

    protected TitleViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);


      target = null;
    }

    protected void unbindViews(T target) {
      target.title = null;
    }
  }
}
