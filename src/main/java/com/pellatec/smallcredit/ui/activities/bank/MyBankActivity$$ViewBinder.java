/*
 * Wires MyBankActivity to its layout. bind looks up five required views by id in source and casts
 * four of them into the activity's fields. The bank_no and left_image views get click listeners
 * that forward to target.onClick. The returned ActivityUnbinder keeps those two views so that
 * unbind can later detach their listeners and null the fields.
 */
package com.pellatec.smallcredit.ui.activities.bank;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class MyBankActivity$$ViewBinder<T extends MyBankActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.mybank_swiperefreshlayout, "field 'mSwipeRefreshLayout'"), R.id.mybank_swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    target.lv = finder.castView(finder.findRequiredView(source, R.id.my_bank_listview, "field 'lv'"), R.id.my_bank_listview, "field 'lv'");
    target.mLinearLayout = finder.castView(finder.findRequiredView(source, R.id.mybank_root, "field 'mLinearLayout'"), R.id.mybank_root, "field 'mLinearLayout'");
    // bank_no is both a field and a click target, so the raw View is kept in view for the listener
    // and is also cast into noBank.
    view = finder.findRequiredView(source, R.id.bank_no, "field 'noBank' and method 'onClick'");
    target.noBank = finder.castView(view, R.id.bank_no, "field 'noBank'");
    unbinder.bankNoView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap reaches onClick once.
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

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends MyBankActivity> implements Unbinder {
    private T target;

    View bankNoView;

    View leftImageView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind has nothing left to clear, so it fails fast instead of touching stale
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.mSwipeRefreshLayout = null;
      target.lv = null;
      target.mLinearLayout = null;
      // Listeners are removed through the views kept on the unbinder, because the left_image view
      // has no field on the target.
      bankNoView.setOnClickListener(null);
      target.noBank = null;
      leftImageView.setOnClickListener(null);
    }
  }
}
