/*
 * Holds its own copies of the groups and of the checked ids: setData replaces both and refreshes,
 * taps change the checked set in place, and getSelectedTags hands out a copy. Each group has
 * exactly one child row, a TagGroup built from the group's tags. Every tag view gets a listener
 * for its id on each bind.
 */
package com.pellatec.smallcredit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.PrivateCustom;
import com.pellatec.smallcredit.widgets.TagGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 私人定制标签：one group per kind of tag; an open group shows its tags, which the user checks and
 * unchecks with a tap. The ids of the checked tags make the customisation.
 */
public class PrivateCustomAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private final List<PrivateCustom> groups = new ArrayList<>();
    private final Set<String> selectedTags = new HashSet<>();

    public PrivateCustomAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /** Shows these groups, with the tags of {@code selected} (ids) checked. */
    public void setData(List<PrivateCustom> data, Set<String> selected) {
        groups.clear();
        // A null data or selected argument counts as empty, so setData(null, null) shows no groups
        // and checks nothing.
        if (data != null) {
            groups.addAll(data);
        }
        selectedTags.clear();
        if (selected != null) {
            selectedTags.addAll(selected);
        }
        notifyDataSetChanged();
    }

    /** The ids of the checked tags. */
    public Set<String> getSelectedTags() {
        // A copy is returned, so callers can't change what the adapter shows as checked, and later
        // taps don't alter a set already handed out.
        return new HashSet<>(selectedTags);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /** A group's tags all show in one row of tags. */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public PrivateCustom getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public List<PrivateCustom> getChild(int groupPosition, int childPosition) {
        List<PrivateCustom> tags = groups.get(groupPosition).getTags();
        // Groups whose tags are null get an empty list, so their tag row shows no tags instead of
        // failing.
        return tags == null ? new ArrayList<PrivateCustom>() : tags;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_private_custom_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.private_custom_group_name)).setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_private_custom_tags, parent, false);
        }
        TagGroup tagGroup = (TagGroup) convertView.findViewById(R.id.private_custom_tags);
        List<PrivateCustom> tags = getChild(groupPosition, childPosition);
        // Names are passed in tag order, and the loop below relies on child i of the TagGroup
        // being the view for tags.get(i).
        List<String> names = new ArrayList<>();
        for (PrivateCustom tag : tags) {
            names.add(tag.getName());
        }
        tagGroup.setTags(names);
        for (int i = 0; i < tags.size(); i++) {
            View tagView = tagGroup.getChildAt(i);
            // The state and the listener are both set on every bind, so a recycled row reflects
            // the current group's tags and ids, not the previous ones.
            tagView.setSelected(selectedTags.contains(tags.get(i).getId()));
            tagView.setOnClickListener(new TagClickListener(tags.get(i).getId()));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /** Checks or unchecks one tag. */
    private class TagClickListener implements View.OnClickListener {

        private final String tagId;

        TagClickListener(String tagId) {
            this.tagId = tagId;
        }

        @Override
        public void onClick(View view) {
            // remove returns false when the id wasn't checked, and only then is it added: with {a}
            // checked, tapping a unchecks it and tapping b checks b.
            if (!selectedTags.remove(tagId)) {
                selectedTags.add(tagId);
            }
            // The tapped view is updated directly instead of rebinding the list.
            view.setSelected(selectedTags.contains(tagId));
        }
    }
}
