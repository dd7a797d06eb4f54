/*
 * Connects a FindPwdActivity to the views of its layout. bind fills three text fields plus the
 * code button and the eye checkbox. It gives five views a click listener each: send-code, eye
 * toggle, back, the forgetpaw_id view and next. The returned unbinder keeps those five clickable
 * views so that unbind can null the activity fields and remove every listener, once only.
 */
package com.pellatec.smallcredit.ui.activities.findpassword;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

@SuppressWarnings("unchecked")
public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FindPwdActivityUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws with the quoted field description when the id is missing or the view has
    // another type.
    target.etphone = finder.castView(finder.findRequiredView(source, R.id.forgetpwd_find_edit, "field 'etphone'"), R.id.forgetpwd_find_edit, "field 'etphone'");
    target.newPaw = finder.castView(finder.findRequiredView(source, R.id.forgetpwd_find_editnewpaw, "field 'newPaw'"), R.id.forgetpwd_find_editnewpaw, "field 'newPaw'");
    target.verifyEt = finder.castView(finder.findRequiredView(source, R.id.forgetpwd_find_verifyedit, "field 'verifyEt'"), R.id.forgetpwd_find_verifyedit, "field 'verifyEt'");
    View view;
    // The code button is both a field and a click target, so one lookup feeds both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.forgetpwd_find_verifybtn, "field 'phoneTextView' and method 'onClick'");
    target.phoneTextView = finder.castView(view, R.id.forgetpwd_find_verifybtn, "field 'phoneTextView'");
    unbinder.sendCodeButton = view;
    view.setOnClickListener(new SendCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.forgetpwd_eyebtn, "field 'eyecheck' and method 'onClick'");
    target.eyecheck = finder.castView(view, R.id.forgetpwd_eyebtn, "field 'eyecheck'");
    unbinder.eyeButton = view;
    view.setOnClickListener(new EyeToggleListener(this, target));
    // Back, forgetpaw_id and next have no activity field, so the unbinder's references are the
    // only way to detach their listeners later.
    view = finder.findRequiredView(source, R.id.left_image, "method 'onClick'");
    unbinder.backButton = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.forgetpaw_id, "method 'onClick'");
    unbinder.shareButton = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.forgetpwd_find_nextbtn, "method 'onClick'");
    unbinder.nextButton = view;
    view.setOnClickListener(new NextClickListener(this, target));
    return unbinder;
  }

  protected FindPwdActivityUnbinder<T> createUnbinder(T target) {
    return new FindPwdActivityUnbinder<>(target);
  }

  protected static class FindPwdActivityUnbinder<T extends FindPwdActivity> implements Unbinder {
    private T target;

    View sendCodeButton;

    View eyeButton;

    View backButton;

    View shareButton;

    View nextButton;

    protected FindPwdActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a second call, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Follows the order of bind: text fields first, then each listener removal next to its field.
     */
    protected void clearFields(T target) {
      target.etphone = null;
      target.newPaw = null;
      target.verifyEt = null;
      sendCodeButton.setOnClickListener(null);
      target.phoneTextView = null;
      eyeButton.setOnClickListener(null);
      target.eyecheck = null;
      backButton.setOnClickListener(null);
      shareButton.setOnClickListener(null);
      nextButton.setOnClickListener(null);
    }
  }
}
