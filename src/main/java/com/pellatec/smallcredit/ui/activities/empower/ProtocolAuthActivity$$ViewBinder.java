/*
 * Connects a ProtocolAuthActivity to the views of its inflated layout, and later undoes that link.
 * bind looks up each required view by id, casts it into the matching activity field, and attaches
 * click listeners to the confirm and back buttons. It returns an unbinder that keeps those two
 * button views. Calling unbind on it nulls the activity's view fields and removes both listeners,
 * so bind must run first and unbind may run only once.
 */
package com.pellatec.smallcredit.ui.activities.empower;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

@SuppressWarnings("unchecked")
public class ProtocolAuthActivity$$ViewBinder<T extends ProtocolAuthActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ProtocolAuthActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the given field, when the layout lacks the id; castView
    // throws when the view is not of the field's type.
    target.mAgreeAuth = finder.castView(finder.findRequiredView(source, R.id.register_success_dialog_t1v, "field 'mAgreeAuth'"), R.id.register_success_dialog_t1v, "field 'mAgreeAuth'");
    target.mProtocolAuthDescrption = finder.castView(finder.findRequiredView(source, R.id.protocol_auth_descrption, "field 'mProtocolAuthDescrption'"), R.id.protocol_auth_descrption, "field 'mProtocolAuthDescrption'");
    target.mProtocolOneDescription = finder.castView(finder.findRequiredView(source, R.id.protocol_one_description, "field 'mProtocolOneDescription'"), R.id.protocol_one_description, "field 'mProtocolOneDescription'");
    View view;
    view = finder.findRequiredView(source, R.id.register_shouquan_shouquanbtn, "field 'shouqunBtn' and method 'onClick'");
    target.shouqunBtn = finder.castView(view, R.id.register_shouquan_shouquanbtn, "field 'shouqunBtn'");
    // Kept so clearFields can still remove the listener after the activity's own field has been
    // nulled.
    unbinder.shouqunButton = view;
    view.setOnClickListener(new AuthButtonClickListener(this, target));
    // The back button has no field on the activity, so the unbinder's reference is the only handle
    // for detaching its listener later.
    view = finder.findRequiredView(source, R.id.register_shouquan_backbtn, "method 'onClick'");
    unbinder.backButton = view;
    view.setOnClickListener(new BackButtonClickListener(this, target));
    return unbinder;
  }

  protected ProtocolAuthActivityUnbinder<T> createUnbinder(T target) {
    return new ProtocolAuthActivityUnbinder<>(target);
  }

  protected static class ProtocolAuthActivityUnbinder<T extends ProtocolAuthActivity> implements Unbinder {
    private T target;

    View shouqunButton;

    View backButton;

    protected ProtocolAuthActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mAgreeAuth = null;
      target.mProtocolAuthDescrption = null;
      target.mProtocolOneDescription = null;
      shouqunButton.setOnClickListener(null);
      target.shouqunBtn = null;
      backButton.setOnClickListener(null);
    }
  }
}
