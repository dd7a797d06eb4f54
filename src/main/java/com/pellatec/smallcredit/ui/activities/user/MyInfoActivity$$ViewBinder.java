/*
 * Binds MyInfoActivity's image and three text fields to their views. It routes clicks on the bank
 * row, the myinfo_touxiang view and left_image to the activity's onClick through
 * DebouncingOnClickListener, which filters rapid repeat clicks. The returned MyInfoUnbinder keeps
 * the three clicked views, since they are not fields of the activity. unbind uses them to detach
 * the listeners and then nulls the four fields.
 */
package com.pellatec.smallcredit.ui.activities.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MyInfoUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when an id is missing, naming the field or method in its message, so
    // every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.my_myinformation_img, "field 'img'");
    target.img = finder.castView(view, R.id.my_myinformation_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.my_myinformation_name, "field 'name'");
    target.name = finder.castView(view, R.id.my_myinformation_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.my_myinformation_mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.my_myinformation_mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.my_myinformation_shenfennum, "field 'shenfenNum'");
    target.shenfenNum = finder.castView(view, R.id.my_myinformation_shenfennum, "field 'shenfenNum'");
    view = finder.findRequiredView(source, R.id.my_myinformation_bank, "method 'onClick'");
    // Held by the unbinder so releaseFields can remove this listener later.
    unbinder.bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_touxiang, "method 'onClick'");
    unbinder.touxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_image, "method 'onClick'");
    unbinder.leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected MyInfoUnbinder<T> createUnbinder(T target) {
    return new MyInfoUnbinder<T>(target);
  }

  protected static class MyInfoUnbinder<T extends MyInfoActivity> implements Unbinder {
    View bankView;

    View touxiangView;

    View leftImageView;

    private T target;

    protected MyInfoUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Listeners are cleared as well as fields, so the views no longer hold the anonymous listeners
     * that capture target.
     */
    protected void releaseFields(T target) {
      target.img = null;
      target.name = null;
      target.mobile = null;
      target.shenfenNum = null;
      bankView.setOnClickListener(null);
      touxiangView.setOnClickListener(null);
      leftImageView.setOnClickListener(null);
    }
  }
}
