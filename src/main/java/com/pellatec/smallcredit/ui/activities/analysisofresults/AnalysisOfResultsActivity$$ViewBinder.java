/*
 * Looks up each required view of the analysis screen by id, casts it into the matching activity
 * field, and attaches listeners to the two checkboxes and the left image. Each listener is built
 * from this binder and the target. bind returns an unbinder that keeps the three views that got
 * listeners. unbind uses those to detach the listeners and null every field bind set. A second
 * unbind throws IllegalStateException because the target has already been cleared.
 */
package com.pellatec.smallcredit.ui.activities.analysisofresults;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.CustomListView;
import com.pellatec.uikit.widgets.TitleBar;

public class AnalysisOfResultsActivity$$ViewBinder<T extends com.pellatec.smallcredit.ui.activities.analysisofresults.AnalysisOfResultsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded in it as
    // soon as it is found; createUnbinder is protected so a subclass can supply its own unbinder.
    AnalysisOfResultsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mTitleBar = (TitleBar) finder.castView(finder.findRequiredView(source, R.id.activity_analysis_of_results_titlebar, "field 'mTitleBar'"), R.id.activity_analysis_of_results_titlebar, "field 'mTitleBar'");
    target.mlistView = (CustomListView) finder.castView(finder.findRequiredView(source, R.id.activity_analysis_of_result_listview, "field 'mlistView'"), R.id.activity_analysis_of_result_listview, "field 'mlistView'");
    // This view is both the useless field and a click source, so it is looked up once; the
    // description names both uses for the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.useless_checkbox, "field 'useless' and method 'OnClick'");
    target.useless = (CheckBox) finder.castView(view, R.id.useless_checkbox, "field 'useless'");
    unbinder.uselessView = view;
    view.setOnClickListener(new UselessCheckboxClickListener(this, target));
    view = finder.findRequiredView(source, R.id.userful_checkbox, "field 'useful' and method 'OnClick'");
    target.useful = (CheckBox) finder.castView(view, R.id.userful_checkbox, "field 'useful'");
    unbinder.usefulView = view;
    view.setOnClickListener(new UsefulCheckboxClickListener(this, target));
    target.icon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.credit_level, "field 'icon'"), R.id.credit_level, "field 'icon'");
    target.tag = (TextView) finder.castView(finder.findRequiredView(source, R.id.sample_tag, "field 'tag'"), R.id.sample_tag, "field 'tag'");
    target.easyreadReport = (TextView) finder.castView(finder.findRequiredView(source, R.id.easy_read_report, "field 'easyreadReport'"), R.id.easy_read_report, "field 'easyreadReport'");
    // left_image is bound only for its click and has no activity field, so the reference kept in
    // the unbinder is the only way to remove its listener later.
    view = finder.findRequiredView(source, R.id.left_image, "method 'OnClick'");
    unbinder.leftImageView = view;
    view.setOnClickListener(new LeftImageClickListener(this, target));
    return unbinder;
  }

  protected AnalysisOfResultsUnbinder<T> createUnbinder(T target) {
    return new AnalysisOfResultsUnbinder<T>(target);
  }

  protected static class AnalysisOfResultsUnbinder<T extends com.pellatec.smallcredit.ui.activities.analysisofresults.AnalysisOfResultsActivity> implements Unbinder {
    private T target;
     View uselessView;
     View usefulView;
     View leftImageView;

    protected AnalysisOfResultsUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Setting target to null after unbindViews is what this check relies on, so unbind succeeds
      // at most once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.mTitleBar = null;
      target.mlistView = null;
      // Listeners are removed through the views stored during bind rather than through target
      // fields, because leftImageView has no target field and the checkbox fields are nulled in
      // this same method.
      uselessView.setOnClickListener(null);
      target.useless = null;
      usefulView.setOnClickListener(null);
      target.useful = null;
      target.icon = null;
      target.tag = null;
      target.easyreadReport = null;
      leftImageView.setOnClickListener(null);
    }
  }
}
