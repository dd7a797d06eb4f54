/*
 * Attaches click listeners to the header holder's three loan buttons and returns an unbinder that
 * can remove them. bind looks up each required view by id in source and stores it in the unbinder
 * that createUnbinder builds. It then attaches a listener built from this binder and the target.
 * The unbinder keeps those view references so that unbind can later clear all three listeners.
 * unbind works only once: it nulls its target, so a second call throws.
 */
package com.pellatec.smallcredit.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class CreditScoresRecyclerAdapter$HeaderViewHolder$$ViewBinder<T extends CreditScoresRecyclerAdapter.HeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HeaderViewHolderUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the description
    // string names what needed the view in that error.
    view = finder.findRequiredView(source, R.id.borrow_money_tv, "method 'onClick'");
    viewBinding.borrowMoneyView = view;
    view.setOnClickListener(new BorrowMoneyClickListener(
            this,
            target
    ));
    view = finder.findRequiredView(source, R.id.guarantee_tv, "method 'onClick'");
    viewBinding.guaranteeView = view;
    view.setOnClickListener(new GuaranteeClickListener(
            this,
            target
    ));
    view = finder.findRequiredView(source, R.id.repaid_money_tv, "method 'onClick'");
    viewBinding.repaidMoneyView = view;
    view.setOnClickListener(new RepaidMoneyClickListener(
            this,
            target
    ));
    return viewBinding;
  }

  protected HeaderViewHolderUnbinder<T> createUnbinder(T target) {
    return new HeaderViewHolderUnbinder<T>(target);
  }

  protected static class HeaderViewHolderUnbinder<T extends CreditScoresRecyclerAdapter.HeaderViewHolder> implements Unbinder {
    private T target;

    View borrowMoneyView;

    View guaranteeView;

    View repaidMoneyView;

    protected HeaderViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      borrowMoneyView.setOnClickListener(null);
      guaranteeView.setOnClickListener(null);
      repaidMoneyView.setOnClickListener(null);
    }
  }
}
