/*
 * Wires PersonalStatusInfoChooseActivity's option list and title bar into the target's fields and
 * attaches a click listener to the back image. That view is kept on the returned unbinder. unbind
 * clears the fields and the listener once; calling it again throws, because the stored activity is
 * nulled after the first call.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;
import com.pellatec.uikit.widgets.TitleBar;

public class PersonalStatusInfoChooseActivity$$ViewBinder<T extends PersonalStatusInfoChooseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        PersonalStatusInfoChooseActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.mListview = finder.castView(finder.findRequiredView(source, R.id.personalstatusinfochoose_activity_listview, "field 'mListview'"), R.id.personalstatusinfochoose_activity_listview, "field 'mListview'");
        target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.personalstatuschoose_activity_titlebar, "field 'mTitleBar'"), R.id.personalstatuschoose_activity_titlebar, "field 'mTitleBar'");
        // The back image has no field and is bound only for the OnClick handler. The unbinder must
        // therefore hold it so its listener can be removed.
        view = finder.findRequiredView(source, R.id.left_image, "method 'OnClick'");
        unbinder.backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        return unbinder;
    }

    protected PersonalStatusInfoChooseActivityUnbinder<T> createUnbinder(T target) {
        return new PersonalStatusInfoChooseActivityUnbinder<>(target);
    }

    protected static class PersonalStatusInfoChooseActivityUnbinder<T extends PersonalStatusInfoChooseActivity> implements Unbinder {
        private T activity;

        View backView;

        protected PersonalStatusInfoChooseActivityUnbinder(T target) {
            this.activity = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the activity reference is null, so a repeat call fails here.
            if (activity == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(activity);
            activity = null;
        }

        protected void unbindViews(T target) {
            // Only the listener needs the saved view; the list and title bar are cleared through
            // the target's fields.
            target.mListview = null;
            target.mTitleBar = null;
            backView.setOnClickListener(null);
        }
    }
}
