/*
 * Connects PrivateCustomActivity's two ButterKnife fields to views. bind looks up the list and the
 * title bar in source, casts each into its field on target, and returns a Binding whose unbind
 * sets both fields back to null.
 */
package com.pellatec.smallcredit.ui.activities.privatecustom;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.TitleBar;

public class PrivateCustomActivity$$ViewBinder<T extends PrivateCustomActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Binding comes from an overridable factory before any lookup, so a subclass can return
    // its own Binding type.
    Binding<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the quoted field when source has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.private_custom_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.private_custom_titlebar, "field 'mTitleBar'");
    return unbinder;
  }

  protected Binding<T> createUnbinder(T target) {
    return new Binding<>(target);
  }

  protected static class Binding<T extends PrivateCustomActivity> implements Unbinder {
    private T target;

    protected Binding(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.list = null;
      target.mTitleBar = null;
    }
  }
}
