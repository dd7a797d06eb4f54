/*
 * Lays out one TagView per string in rows that wrap, with the same 8 dp gap between tags and
 * between rows. onMeasure() and onLayout() walk the children with the same wrapping rule, so the
 * measured height and the laid-out positions agree; a change to one loop needs the same change in
 * the other. The group takes the width it is given and grows in height to fit its rows.
 */
package com.pellatec.smallcredit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellatec.smallcredit.R;

import java.util.List;

/**
 * Tags side by side, wrapping onto the next row when a row is full. A selected tag shows
 * highlighted.
 */
public class TagGroup extends ViewGroup {

    private final int spacing;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels and truncated; used both across and down.
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /** Shows these tags, in place of those shown before. */
    public void setTags(List<String> tags) {
        // Old tags are removed first, so calling this again with the same list adds no duplicates.
        removeAllViews();
        for (String tag : tags) {
            TagView tagView = new TagView(getContext());
            tagView.setText(tag);
            addView(tagView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tag may be at most the group's width, and as tall as its text needs.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // Wraps only when the row already holds a tag and this one would pass the right
            // padding, so a tag wider than the row sits alone on its own row. E.g. width 300, no
            // padding, gap 16, tags 120 and 150: x becomes 136 and 136+150 fits; the next x is
            // 302, so a third tag of 20 wraps.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Height is the last row's top plus its tallest tag plus the bottom padding; with no tags
        // it is only the vertical padding.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    /** One tag; its background and text colour follow its selected state. */
    public static class TagView extends TextView {

        public TagView(Context context) {
            super(context);
            int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
            setPadding(padding * 2, padding, padding * 2, padding);
            setGravity(Gravity.CENTER);
            setBackgroundResource(R.drawable.tag_group_tag_bg);
            setTextColor(context.getResources().getColorStateList(R.color.tag_group_tag_text));
        }
    }
}
