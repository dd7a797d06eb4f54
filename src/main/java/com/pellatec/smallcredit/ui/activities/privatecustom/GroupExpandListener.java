/*
 * Collapses every group except the one just expanded, walking the adapter's group count.
 */
package com.pellatec.smallcredit.ui.activities.privatecustom;

import android.widget.ExpandableListView;

/**
 * One group of tags open at a time: opening a group closes the others.
 */
class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    private final PrivateCustomActivity activity;

    GroupExpandListener(PrivateCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Example: with four groups and group 2 opened, groups 0, 1 and 3 get collapseGroup;
        // collapsing a group that is already closed changes nothing.
        for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
            if (i != groupPosition) {
                activity.list.collapseGroup(i);
            }
        }
    }
}
