/*
 * Binds four views of the score analysis screen to the fields of a ScoreAnalysisFragment and
 * returns an unbinder that later clears those fields. Each view is looked up by resource id under
 * source and then cast to the field's type. The quoted description names the field in the error
 * raised when a view is missing or has the wrong type. The unbinder holds the target only until
 * unbind runs.
 */
package com.pellatec.smallcredit.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class ScoreAnalysisFragment$$ViewBinder<T extends ScoreAnalysisFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.analysis_fragmeny_company_tv, "field 'company'");
    target.company = finder.castView(view, R.id.analysis_fragmeny_company_tv, "field 'company'");
    view = finder.findRequiredView(source, R.id.analysis_fragmeny_credit, "field 'creditType'");
    target.creditType = finder.castView(view, R.id.analysis_fragmeny_credit, "field 'creditType'");
    view = finder.findRequiredView(source, R.id.analysis_fragmeny_expandable_listview, "field 'mExpandableListView'");
    target.mExpandableListView = finder.castView(view, R.id.analysis_fragmeny_expandable_listview, "field 'mExpandableListView'");
    view = finder.findRequiredView(source, R.id.analysis_fragmeny_rl, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.analysis_fragmeny_rl, "field 'mRelativeLayout'");
    return unbinder;
  }

  /**
   * Kept separate so a subclass can return its own unbinder that also clears extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends ScoreAnalysisFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: target is nulled after clearing, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind set, so the fragment keeps no view after unbinding.
     */
    protected void clearFields(T target) {
      target.company = null;
      target.creditType = null;
      target.mExpandableListView = null;
      target.mRelativeLayout = null;
    }
  }
}
