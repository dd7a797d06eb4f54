/*
 * Reserves a gap after each item of a RecyclerView and fills it with one colour. The gap is below
 * each item when orientation is LinearLayoutManager.VERTICAL and to the right of it for any other
 * value. getItemOffsets() makes the room and onDraw() paints into it, so both must use the same
 * size and the same orientation test.
 */
package com.pellatec.smallcredit.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pellatec.smallcredit.util.DrawableUtil;

/**
 * A divider of one colour and size between the rows of a list, across a vertical list or down a
 * horizontal one.
 */
public class RecyclerDividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public RecyclerDividerDecoration(Context context, int orientation, int colorRes, int sizeRes) {
        this.orientation = orientation;
        // The size is read from a dimension resource as whole pixels; the colour is resolved once,
        // through DrawableUtil.
        this.size = context.getResources().getDimensionPixelSize(sizeRes);
        paint.setColor(DrawableUtil.getColor(context.getResources(), colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the offset, the last one included, so the list ends with one
            // divider's worth of space after it.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider spans the list between its left and right padding, starting at the
                // child's bottom edge.
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                canvas.drawRect(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
