/*
 * Binds SplashActivity's mSplashAdvert to the ViewStub with id splash_advert and returns an
 * Unbinder that nulls it again. bind looks the view up in source through the Finder and casts it.
 * The Unbinder comes from createUnbinder, so a subclass can replace it.
 */
package com.pellatec.smallcredit.ui.activities.splash;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SplashUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.splash_advert, "field 'mSplashAdvert'");
    target.mSplashAdvert = finder.castView(view, R.id.splash_advert, "field 'mSplashAdvert'");
    return unbinder;
  }

  protected SplashUnbinder<T> createUnbinder(T target) {
    return new SplashUnbinder<T>(target);
  }

  protected static class SplashUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    protected SplashUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only one unbind is allowed, since target is nulled once the field is released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.mSplashAdvert = null;
    }
  }
}
