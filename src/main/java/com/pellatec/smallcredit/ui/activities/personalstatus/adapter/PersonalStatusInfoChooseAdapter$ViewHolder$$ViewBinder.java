/*
 * Stores the option row's text view on a PersonalStatusInfoChooseAdapter.ViewHolder by looking it
 * up by id through the Finder, and returns an unbinder for that holder. Its unbind nulls the field
 * once; a second call throws IllegalStateException.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class PersonalStatusInfoChooseAdapter$ViewHolder$$ViewBinder<T extends PersonalStatusInfoChooseAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Fails, naming field 'tv', when the inflated option row has no view with this id.
    view = finder.findRequiredView(source, R.id.choose_item, "field 'tv'");
    target.tv = finder.castView(view, R.id.choose_item, "field 'tv'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends PersonalStatusInfoChooseAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, which sets it so at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);


      target = null;
    }

    protected void unbindViews(T target) {
      target.tv = null;
    }
  }
}
