/*
 * Connects the four views of the score company screen to the fields of a ScoreCompanyFragment and
 * returns an unbinder that nulls them again. Each view is found by resource id under source and
 * cast to its field's type. The quoted text names the field in the error thrown when a view is
 * absent or of the wrong type. The fragment calls ButterKnife.bind in onCreateView, which is how
 * this binding gets applied.
 */
package com.pellatec.smallcredit.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class ScoreCompanyFragment$$ViewBinder<T extends ScoreCompanyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.score_company_fragment_scoreName, "field 'scoreName'");
    target.scoreName = finder.castView(view, R.id.score_company_fragment_scoreName, "field 'scoreName'");
    view = finder.findRequiredView(source, R.id.score_company_fragment_companyname, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.score_company_fragment_companyname, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.score_company_fragment_companyDesc, "field 'companyDesc'");
    target.companyDesc = finder.castView(view, R.id.score_company_fragment_companyDesc, "field 'companyDesc'");
    view = finder.findRequiredView(source, R.id.score_company_fragment_icon, "field 'companyIcon'");
    target.companyIcon = finder.castView(view, R.id.score_company_fragment_icon, "field 'companyIcon'");
    return unbinder;
  }

  /**
   * Overridable so a subclass's unbinder can clear further fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends ScoreCompanyFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears the same four fields bind assigned, leaving no reference to the view tree.
     */
    protected void clearFields(T target) {
      target.scoreName = null;
      target.companyName = null;
      target.companyDesc = null;
      target.companyIcon = null;
    }
  }
}
