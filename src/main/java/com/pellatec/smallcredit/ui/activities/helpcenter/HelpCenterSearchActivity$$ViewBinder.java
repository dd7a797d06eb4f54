/*
 * Binds the search screen's three views onto the activity and returns an Unbinder that reverses
 * the binding. bind looks up each required view by id in source, casts it to the field's type and
 * assigns it. The cancel view also gets a click listener that forwards to target.OnClick, and that
 * view is kept on the unbinder so the listener can be removed later. unbind works once: it clears
 * the fields and the listener, then drops the target.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class HelpCenterSearchActivity$$ViewBinder<T extends HelpCenterSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HelpCenterSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only appears in the exception ButterKnife throws when the id is
    // absent from source or the cast fails.
    view = finder.findRequiredView(source, R.id.helep_center_search_cancel, "field 'cancel' and method 'OnClick'");
    target.cancel = finder.castView(view, R.id.helep_center_search_cancel, "field 'cancel'");
    unbinder.cancelView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.searchText = finder.castView(finder.findRequiredView(source, R.id.helep_center_search_edittext, "field 'searchText'"), R.id.helep_center_search_edittext, "field 'searchText'");
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.help_center_search_listview, "field 'mListView'"), R.id.help_center_search_listview, "field 'mListView'");
    return unbinder;
  }

  protected HelpCenterSearchUnbinder<T> createUnbinder(T target) {
    return new HelpCenterSearchUnbinder<>(target);
  }

  protected static class HelpCenterSearchUnbinder<T extends HelpCenterSearchActivity> implements Unbinder {
    private T target;

    /**
     * Kept so that clearFields can detach the click listener; it is the same view that is assigned
     * to target.cancel.
     */
    View cancelView;

    protected HelpCenterSearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      cancelView.setOnClickListener(null);
      target.cancel = null;
      target.searchText = null;
      target.mListView = null;
    }
  }
}
