/*
 * Binds the activity's web view, title text, share button and title bar from their layout IDs, and
 * fails with the given description if a required view is absent or has the wrong type. The share
 * and back views also get click listeners, and both views are kept in the returned unbinder so
 * unbind can detach those listeners. unbind nulls the fields once and throws on a second call,
 * because it clears the target reference.
 */
package com.pellatec.smallcredit.ui.activities.easeWebview;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.TitleBar;

public class EaseWebViewActivity$$ViewBinder<T extends EaseWebViewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webview_activity, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview_activity, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.webview_title, "field 'showTitle'");
    target.showTitle = finder.castView(view, R.id.webview_title, "field 'showTitle'");
    view = finder.findRequiredView(source, R.id.easewebview_share, "field 'mShareBtn' and method 'onClick'");
    target.mShareBtn = finder.castView(view, R.id.easewebview_share, "field 'mShareBtn'");
    // The share view is stored before its listener is set so releaseViews can later clear that
    // listener; the view variable is then reused for the next lookup.
    unbinder.shareButtonView = view;
    view.setOnClickListener(new ShareButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // Only a listener is bound here and no field receives the back view, so the unbinder's
    // reference is the sole handle to it.
    view = finder.findRequiredView(source, R.id.webview_activity_imgback, "method 'onClick'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new BackButtonClickListener(this, target));
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends EaseWebViewActivity> implements Unbinder {
    private T target;

    View shareButtonView;

    View backButtonView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mWebView = null;
      target.showTitle = null;
      shareButtonView.setOnClickListener(null);
      target.mShareBtn = null;
      target.mTitleBar = null;
      backButtonView.setOnClickListener(null);
    }
  }
}
