/*
 * Binds a CustomResultActivity's views and click handlers to its layout and returns an unbinder
 * that undoes the binding. bind finds three required views by id, casts them into the activity's
 * fields, and attaches click listeners to two buttons. The unbinder keeps those buttons so their
 * listeners can be removed later. unbind may run once; after that the target is cleared, so a
 * second call throws.
 */
package com.pellatec.smallcredit.ui.activities.customresult;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class CustomResultActivity$$ViewBinder<T extends CustomResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created first so that each button found below can be stored in it as soon as
    // its listener is attached.
    CustomResultUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.custom_result_titlebar, "field 'mTitleBar'"), R.id.custom_result_titlebar, "field 'mTitleBar'");
    target.mTagGroup = finder.castView(finder.findRequiredView(source, R.id.tag_group, "field 'mTagGroup'"), R.id.tag_group, "field 'mTagGroup'");
    target.mContent = finder.castView(finder.findRequiredView(source, R.id.content, "field 'mContent'"), R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.people_bank_credit_check, "method 'onClick'");
    unbinder.creditCheckButton = view;
    view.setOnClickListener(new CreditCheckClickListener(this, target));
    view = finder.findRequiredView(source, R.id.how_to_prepare_materials, "method 'onClick'");
    unbinder.prepareMaterialsButton = view;
    view.setOnClickListener(new PrepareMaterialsClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can return its own unbinder type.
   */
  protected CustomResultUnbinder<T> createUnbinder(T target) {
    return new CustomResultUnbinder<>(target);
  }

  protected static class CustomResultUnbinder<T extends CustomResultActivity> implements Unbinder {
    private T target;

    /**
     * The activity has no fields for the two buttons, so the unbinder holds them in order to
     * detach their listeners later.
     */
    View creditCheckButton;

    View prepareMaterialsButton;

    protected CustomResultUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mTitleBar = null;
      target.mTagGroup = null;
      target.mContent = null;

      creditCheckButton.setOnClickListener(null);

      prepareMaterialsButton.setOnClickListener(null);
    }
  }
}
