/*
 * Finds the detail, icon and title views of one list row by id and casts them into the row
 * holder's fields. The returned unbinder clears those three fields. A missing id fails inside
 * findRequiredView, and a second unbind throws IllegalStateException.
 */
package com.pellatec.smallcredit.ui.activities.analysisofresults.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class AnalysisResultDetailsAdapter$ViewHolder$$ViewBinder<T extends AnalysisResultDetailsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view passes through the shared local before the cast. No listeners are attached, so the
    // unbinder keeps no view references of its own.
    view = finder.findRequiredView(source, R.id.analysis_results_details_item_detail, "field 'details'");
    target.details = (TextView) finder.castView(view, R.id.analysis_results_details_item_detail, "field 'details'");
    view = finder.findRequiredView(source, R.id.analysis_results_details_item_icon, "field 'icon'");
    target.icon = (ImageView) finder.castView(view, R.id.analysis_results_details_item_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.analysis_results_details_item_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.analysis_results_details_item_title, "field 'title'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends AnalysisResultDetailsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target is the marker the check above relies on, so each bind can be undone only
      // once.
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.details = null;
      target.icon = null;
      target.title = null;
    }
  }
}
