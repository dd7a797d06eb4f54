/*
 * Connects BindBankActivity's view fields and click handling to the inflated layout, and undoes
 * that later. bind looks up each required view by id in the source and casts it into the matching
 * target field. It attaches a click listener, built from this binder and the target, to each of
 * the eight clickable views and records those views in a ViewUnbinder, which it returns. Calling
 * unbind on that object clears the target's fields and detaches the listeners; a second call
 * throws.
 */
package com.pellatec.smallcredit.ui.activities.bind_bank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class BindBankActivity$$ViewBinder<T extends BindBankActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it as soon
        // as it is found.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field or method in the error; castView converts the view to the field's
        // declared type.
        target.cardNumEdit = finder.castView(finder.findRequiredView(source, R.id.register_bind_bank_banknum_edit, "field 'cardNumEdit'"), R.id.register_bind_bank_banknum_edit, "field 'cardNumEdit'");
        // One local is reused for each clickable view, because that view must be both assigned to
        // the target field and kept in the unbinder.
        View view;
        view = finder.findRequiredView(source, R.id.register_bind_bank_phone_edit, "field 'mobileEdit' and method 'onClick'");
        target.mobileEdit = finder.castView(view, R.id.register_bind_bank_phone_edit, "field 'mobileEdit'");
        unbinder.phoneEditView = view;
        view.setOnClickListener(new PhoneEditClickListener(this, target));
        view = finder.findRequiredView(source, R.id.register_bind_bank_verify_edit, "field 'verifyEdit' and method 'onClick'");
        target.verifyEdit = finder.castView(view, R.id.register_bind_bank_verify_edit, "field 'verifyEdit'");
        unbinder.verifyEditView = view;
        view.setOnClickListener(new VerifyEditClickListener(this, target));
        target.types = finder.castView(finder.findRequiredView(source, R.id.register_bind_bank_banktypes, "field 'types'"), R.id.register_bind_bank_banktypes, "field 'types'");
        target.type = finder.castView(finder.findRequiredView(source, R.id.register_bind_bank_banktype, "field 'type'"), R.id.register_bind_bank_banktype, "field 'type'");
        // The layout root is also a click target: its field and its listener come from the same
        // lookup.
        view = finder.findRequiredView(source, R.id.traceroute_rootview, "field 'mLine' and method 'onClick'");
        target.mLine = finder.castView(view, R.id.traceroute_rootview, "field 'mLine'");
        unbinder.rootView = view;
        view.setOnClickListener(new RootViewClickListener(this, target));
        target.click_banktype = finder.castView(finder.findRequiredView(source, R.id.register_bind_bank_click_banktype, "field 'click_banktype'"), R.id.register_bind_bank_click_banktype, "field 'click_banktype'");
        view = finder.findRequiredView(source, R.id.register_bind_bank_sendverifybtn, "field 'verifyBtn' and method 'onClick'");
        target.verifyBtn = finder.castView(view, R.id.register_bind_bank_sendverifybtn, "field 'verifyBtn'");
        unbinder.sendVerifyView = view;
        view.setOnClickListener(new SendVerifyClickListener(this, target));
        target.mImageView = finder.castView(finder.findRequiredView(source, R.id.register_bind_bank_img, "field 'mImageView'"), R.id.register_bind_bank_img, "field 'mImageView'");
        target.rootview = finder.castView(finder.findRequiredView(source, R.id.register_bind_bank_id, "field 'rootview'"), R.id.register_bind_bank_id, "field 'rootview'");
        target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.register_bind_bank_scrollview, "field 'mScrollView'"), R.id.register_bind_bank_scrollview, "field 'mScrollView'");
        // The remaining four ids have no target field. They are found only to carry a click
        // listener, so the unbinder holds the sole reference used to detach it.
        view = finder.findRequiredView(source, R.id.register_bind_bank_real2, "method 'onClick'");
        unbinder.realBindView = view;
        view.setOnClickListener(new RealBindClickListener(this, target));
        view = finder.findRequiredView(source, R.id.register_bind_bank_backbtn, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.register_bind_bank_finishbtn, "method 'onClick'");
        unbinder.finishView = view;
        view.setOnClickListener(new FinishClickListener(this, target));
        view = finder.findRequiredView(source, R.id.register_bind_bank_shuoming, "method 'onClick'");
        unbinder.shuomingView = view;
        view.setOnClickListener(new ShuomingClickListener(this, target));
        return unbinder;
    }

    /**
     * Holds the target until unbind runs, plus each clickable view whose listener must be removed;
     * the fields follow the order of the setOnClickListener calls in bind.
     */
    protected static class ViewUnbinder<T extends BindBankActivity> implements Unbinder {
        private T target;
        View phoneEditView;
        View verifyEditView;
        View rootView;
        View sendVerifyView;
        View realBindView;
        View backView;
        View finishView;
        View shuomingView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target marks bindings that were already cleared, so a repeated unbind fails
            // at once instead of working on nulled fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            // Dropping the target after unbindViews releases the activity reference held by this
            // object.
            target = null;
        }

        protected void unbindViews(T target) {
            target.cardNumEdit = null;
            target.mobileEdit = null;
            target.verifyEdit = null;
            target.types = null;
            target.type = null;
            target.mLine = null;
            target.click_banktype = null;
            target.verifyBtn = null;
            target.mImageView = null;
            target.rootview = null;
            target.mScrollView = null;

            // Listeners are removed through the stored views because the target's fields were
            // nulled above, and four of these views have no field at all.
            phoneEditView.setOnClickListener(null);
            verifyEditView.setOnClickListener(null);
            rootView.setOnClickListener(null);
            sendVerifyView.setOnClickListener(null);
            realBindView.setOnClickListener(null);
            backView.setOnClickListener(null);
            finishView.setOnClickListener(null);
            shuomingView.setOnClickListener(null);
        }
    }

    /**
     * This protected factory lets a subclass return its own ViewUnbinder, for example one that
     * overrides unbindViews to clear more fields.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }
}
