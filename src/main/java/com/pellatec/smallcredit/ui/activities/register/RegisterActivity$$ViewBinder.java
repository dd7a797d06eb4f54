/*
 * Wires RegisterActivity's ButterKnife fields and click handlers. bind looks up each required view
 * in source and casts it into the matching field on target. For each clickable view it installs a
 * DebouncingOnClickListener that forwards the click to target.onClick. Views that carry a listener
 * are also kept in the Binding, so that unbind can detach those listeners, each of which holds
 * target. A Binding can be unbound once, and clearBindings nulls every field that bind set.
 */
package com.pellatec.smallcredit.ui.activities.register;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.TitleBar;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Binding is created first so that each listener view can be recorded in it as the view is
    // bound.
    Binding<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so a missing view is reported with
    // every use the id has.
    view = finder.findRequiredView(source, R.id.register_er_sendverifybtn, "field 'sendVerifyBtn' and method 'onClick'");
    target.sendVerifyBtn = finder.castView(view, R.id.register_er_sendverifybtn, "field 'sendVerifyBtn'");
    // Kept so clearBindings can remove this listener. The anonymous listener captures target and
    // would otherwise keep the activity reachable from the view.
    unbinder.sendVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_er_eyebtn, "field 'eyeBtn' and method 'onClick'");
    target.eyeBtn = finder.castView(view, R.id.register_er_eyebtn, "field 'eyeBtn'");
    unbinder.eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_er_phonenumber_edit, "field 'mobileEdit'");
    target.mobileEdit = finder.castView(view, R.id.register_er_phonenumber_edit, "field 'mobileEdit'");
    view = finder.findRequiredView(source, R.id.register_er_verify_edit, "field 'verifyEdit'");
    target.verifyEdit = finder.castView(view, R.id.register_er_verify_edit, "field 'verifyEdit'");
    view = finder.findRequiredView(source, R.id.register_er_userpwd_edit, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.register_er_userpwd_edit, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.register_activity_image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.register_activity_image, "field 'mImageView'");
    // The root layout is both a field and a click target; onClick uses a tap on it to hide the
    // keyboard.
    view = finder.findRequiredView(source, R.id.register_er_id, "field 'rootview' and method 'onClick'");
    target.rootview = finder.castView(view, R.id.register_er_id, "field 'rootview'");
    unbinder.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.register_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.register_bottom_prodoct, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.register_bottom_prodoct, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.register_activity_sv, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.register_activity_sv, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.register_activity_viewstub, "field 'mViewStub'");
    target.mViewStub = finder.castView(view, R.id.register_activity_viewstub, "field 'mViewStub'");
    view = finder.findRequiredView(source, R.id.invite_people_num_edit, "field 'mInviterPeopleNumBox'");
    target.mInviterPeopleNumBox = finder.castView(view, R.id.invite_people_num_edit, "field 'mInviterPeopleNumBox'");
    view = finder.findRequiredView(source, R.id.invite_people_num_item, "field 'mInvitePeopleNumItem'");
    target.mInvitePeopleNumItem = finder.castView(view, R.id.invite_people_num_item, "field 'mInvitePeopleNumItem'");
    // This view has no field on the activity, only a click handler, so it is reachable for later
    // cleanup only through the Binding.
    view = finder.findRequiredView(source, R.id.register_er_nextbtn, "method 'onClick'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_second_sina_xieyi, "method 'onClick'");
    unbinder.sinaProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_second_xxy_xieyi, "method 'onClick'");
    unbinder.xxyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_image is looked up in source like the activity's own ids, so it must be present in the
    // activity's layout tree.
    view = finder.findRequiredView(source, R.id.left_image, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return a Binding subclass with more cleanup.
   */
  protected Binding<T> createUnbinder(T target) {
    return new Binding<>(target);
  }

  /**
   * Holds the target and the seven listener views between bind and unbind.
   */
  protected static class Binding<T extends RegisterActivity> implements Unbinder {
    View sendVerifyView;

    View eyeView;

    View rootView;

    View nextView;

    View sinaProtocolView;

    View xxyProtocolView;

    View backView;

    private T target;

    protected Binding(T target) {
      this.target = target;
    }

    /**
     * Throws on a second call because target is set to null after the first clearBindings.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Each stored view drops its listener, and every field assigned in bind is set back to null;
     * the stored views themselves are left referenced.
     */
    protected void clearBindings(T target) {
      sendVerifyView.setOnClickListener(null);
      target.sendVerifyBtn = null;
      eyeView.setOnClickListener(null);
      target.eyeBtn = null;
      target.mobileEdit = null;
      target.verifyEdit = null;
      target.passwordEdit = null;
      target.mImageView = null;
      rootView.setOnClickListener(null);
      target.rootview = null;
      target.mTitleBar = null;
      target.mRelativeLayout = null;
      target.mScrollView = null;
      target.mViewStub = null;
      target.mInviterPeopleNumBox = null;
      target.mInvitePeopleNumItem = null;
      nextView.setOnClickListener(null);
      sinaProtocolView.setOnClickListener(null);
      xxyProtocolView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
