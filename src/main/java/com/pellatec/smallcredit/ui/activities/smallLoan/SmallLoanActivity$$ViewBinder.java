/*
 * Binds SmallLoanActivity's mWebView to the view with id webview_activity and returns an Unbinder
 * that clears it later. bind finds the view in source through the Finder and casts it into the
 * field. It then returns the Unbinder from createUnbinder, which a subclass can override to supply
 * its own.
 */
package com.pellatec.smallcredit.ui.activities.smallLoan;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class SmallLoanActivity$$ViewBinder<T extends SmallLoanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SmallLoanUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if no view has this id, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.webview_activity, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview_activity, "field 'mWebView'");
    return unbinder;
  }

  protected SmallLoanUnbinder<T> createUnbinder(T target) {
    return new SmallLoanUnbinder<T>(target);
  }

  protected static class SmallLoanUnbinder<T extends SmallLoanActivity> implements Unbinder {
    private T target;

    protected SmallLoanUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call set target to null after releasing the
      // field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.mWebView = null;
    }
  }
}
