/*
 * Wires PersonalStatusActivity's views. It looks up the title bar, list view and back image in the
 * source, assigns them to the target's fields, attaches click listeners and returns an unbinder.
 * The unbinder keeps the two clickable views so that unbind can later detach their listeners and
 * null the target's fields. It works once, since a second unbind throws.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.TitleBar;

public class PersonalStatusActivity$$ViewBinder<T extends PersonalStatusActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        PersonalStatusActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The title bar view is both the mTitleBar field and a click source, so it is also kept on
        // the unbinder for listener removal.
        view = finder.findRequiredView(source, R.id.personalstatus_activity_titlebar, "field 'mTitleBar' and method 'toAnalysisOfResults'");
        target.mTitleBar = finder.castView(view, R.id.personalstatus_activity_titlebar, "field 'mTitleBar'");
        unbinder.titleBarView = view;
        view.setOnClickListener(new TitleBarClickListener(this, target));
        target.mListView = finder.castView(finder.findRequiredView(source, R.id.personalstatus_activity_listview, "field 'mListView'"), R.id.personalstatus_activity_listview, "field 'mListView'");
        // The back image has no field on the target; it is bound only for its click handler.
        view = finder.findRequiredView(source, R.id.left_image, "method 'toAnalysisOfResults'");
        unbinder.leftImageView = view;
        view.setOnClickListener(new LeftImageClickListener(this, target));
        return unbinder;
    }

    protected PersonalStatusActivityUnbinder<T> createUnbinder(T target) {
        return new PersonalStatusActivityUnbinder<>(target);
    }

    protected static class PersonalStatusActivityUnbinder<T extends PersonalStatusActivity> implements Unbinder {
        private T target;

        View titleBarView;
        View leftImageView;

        protected PersonalStatusActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target after the first unbind makes any later call fail here instead of
            // touching the activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        protected void unbindViews(T target) {
            titleBarView.setOnClickListener(null);
            target.mTitleBar = null;
            target.mListView = null;
            leftImageView.setOnClickListener(null);
        }
    }
}
