/*
 * Binds the item holder's card image. bind finds the required view, casts it into
 * target.cardImage, records it in the unbinder and gives it a click listener built from this
 * binder and the target. unbind clears that listener and the target's cardImage field. It works
 * only once, because it nulls its own target and a second call throws.
 */
package com.pellatec.smallcredit.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class CreditScoresRecyclerAdapter$ItemViewHolder$$ViewBinder<T extends CreditScoresRecyclerAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ItemViewHolderUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.card_image, "field 'cardImage' and method 'onClick'");
    target.cardImage = finder.castView(view, R.id.card_image, "field 'cardImage'");
    viewBinding.cardImageView = view;
    view.setOnClickListener(new CardImageClickListener(
            this,
            target
    ));
    return viewBinding;
  }

  protected ItemViewHolderUnbinder<T> createUnbinder(T target) {
    return new ItemViewHolderUnbinder<T>(target);
  }

  protected static class ItemViewHolderUnbinder<T extends CreditScoresRecyclerAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    View cardImageView;

    protected ItemViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      cardImageView.setOnClickListener(null);
      // Clearing the field drops the holder's reference to the view once bindings are removed.
      target.cardImage = null;
    }
  }
}
