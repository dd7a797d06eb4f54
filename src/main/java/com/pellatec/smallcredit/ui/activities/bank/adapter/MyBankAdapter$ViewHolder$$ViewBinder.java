/*
 * Fills a MyBankAdapter.ViewHolder from one inflated row. Each of four required ids is looked up
 * in source, cast to its field's type and stored on the holder, and the lookup fails if a view is
 * missing. The returned HolderUnbinder nulls those four fields on unbind, which may run only once.
 */
package com.pellatec.smallcredit.ui.activities.bank.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.widgets.view.circle.RoundImageView;

public class MyBankAdapter$ViewHolder$$ViewBinder<T extends MyBankAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    target.banknum = finder.castView(finder.findRequiredView(source, R.id.mybank_card_nums, "field 'banknum'"), R.id.mybank_card_nums, "field 'banknum'");
    target.bankname = finder.castView(finder.findRequiredView(source, R.id.my_bank_item_banknames, "field 'bankname'"), R.id.my_bank_item_banknames, "field 'bankname'");
    target.banktype = finder.castView(finder.findRequiredView(source, R.id.mybank_card_type, "field 'banktype'"), R.id.mybank_card_type, "field 'banktype'");
    target.bank_icon = finder.castView(finder.findRequiredView(source, R.id.mybank_icon, "field 'bank_icon'"), R.id.mybank_icon, "field 'bank_icon'");
    return unbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<>(target);
  }

  protected static class HolderUnbinder<T extends MyBankAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the target reference was dropped by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.banknum = null;
      target.bankname = null;
      target.banktype = null;
      target.bank_icon = null;
    }
  }
}
