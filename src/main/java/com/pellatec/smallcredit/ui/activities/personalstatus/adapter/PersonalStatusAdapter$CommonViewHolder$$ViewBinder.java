/*
 * Connects a PersonalStatusAdapter.CommonViewHolder to the views of one inflated form row and
 * later lets go of them. bind finds each required view by id in the source through the Finder,
 * casts it to the field's type and stores it on the holder. It then hands back an unbinder that
 * keeps the same holder. Calling unbind on that unbinder sets all seven view fields to null, and
 * it may be called only once.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class PersonalStatusAdapter$CommonViewHolder$$ViewBinder<T extends PersonalStatusAdapter.CommonViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field in its message, when the row has no view
    // with this id, so every form row layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.yd_common_item_key, "field 'key'");
    target.key = finder.castView(view, R.id.yd_common_item_key, "field 'key'");
    view = finder.findRequiredView(source, R.id.yd_common_item_value, "field 'value'");
    target.value = finder.castView(view, R.id.yd_common_item_value, "field 'value'");
    view = finder.findRequiredView(source, R.id.yd_item_ed_value, "field 'editValue'");
    target.editValue = finder.castView(view, R.id.yd_item_ed_value, "field 'editValue'");
    view = finder.findRequiredView(source, R.id.yd_personal_item_checkbox, "field 'cb'");
    target.cb = finder.castView(view, R.id.yd_personal_item_checkbox, "field 'cb'");
    view = finder.findRequiredView(source, R.id.yd_personal_item_money, "field 'money'");
    target.money = finder.castView(view, R.id.yd_personal_item_money, "field 'money'");
    view = finder.findRequiredView(source, R.id.yd_personal_item_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.yd_personal_item_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.yd_common_item_root, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.yd_common_item_root, "field 'mLinearLayout'");
    return unbinder;
  }

  protected CommonViewHolderUnbinder<T> createUnbinder(T target) {
    return new CommonViewHolderUnbinder<>(target);
  }

  protected static class CommonViewHolderUnbinder<T extends PersonalStatusAdapter.CommonViewHolder> implements Unbinder {
    private T target;

    protected CommonViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, which clears it at its end, so a second call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);


      target = null;
    }

    /**
     * Clears exactly the seven fields bind filled, so the holder keeps no reference to the row's
     * views.
     */
    protected void unbindViews(T target) {
      target.key = null;
      target.value = null;
      target.editValue = null;
      target.cb = null;
      target.money = null;
      target.imageView = null;
      target.mLinearLayout = null;
    }
  }
}
