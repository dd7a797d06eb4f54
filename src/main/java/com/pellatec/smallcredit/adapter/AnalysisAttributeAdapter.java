/*
 * Feeds an expandable list from two parallel lists: attributes.get(i) is group i, and
 * descriptions.get(i) holds its child lines. The adapter keeps the caller's lists by reference, so
 * both must stay in the same order and have the same length.
 */
package com.pellatec.smallcredit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.CreditScoreAnalysisAttributesDto;

import java.util.List;

/**
 * The attributes of a score analysis: each group row shows an attribute and its value, its child
 * the attribute's description. With no score ("0") the values show as "---".
 */
public class AnalysisAttributeAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<CreditScoreAnalysisAttributesDto> attributes;
    private final List<List<String>> descriptions;
    private final String score;

    public AnalysisAttributeAdapter(Context context, List<CreditScoreAnalysisAttributesDto> attributes,
                                    List<List<String>> descriptions, String score) {
        this.context = context;
        this.attributes = attributes;
        this.descriptions = descriptions;
        this.score = score;
    }

    @Override
    public int getGroupCount() {
        // A null attribute list shows no groups. descriptions gets no such check, so it must be
        // non-null whenever there are groups.
        return attributes == null ? 0 : attributes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return descriptions.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return attributes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return descriptions.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, which is why hasStableIds reports false.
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
            // A row is inflated only when the list offers no recycled one. The texts below are set
            // on both paths, so a reused row takes the new attribute.
            convertView = LayoutInflater.from(context).inflate(R.layout.analysis_attribute_group_item, parent, false);
        }
        // The score is compared as a string, not parsed: "0" shows "---" in every row, while "650"
        // or a null score shows attribute.display.
        CreditScoreAnalysisAttributesDto attribute = attributes.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.analysis_attribute_name)).setText(attribute.attribute);
        ((TextView) convertView.findViewById(R.id.analysis_attribute_display))
                .setText("0".equals(score) ? "---" : attribute.display);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The child layout's root must be a TextView, because the row is cast to one and given
            // the description line directly.
            convertView = LayoutInflater.from(context).inflate(R.layout.analysis_attribute_child_item, parent, false);
        }
        ((TextView) convertView).setText(descriptions.get(groupPosition).get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
