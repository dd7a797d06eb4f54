/*
 * Draws one dot per page of an attached ViewPager and redraws when the selection changes. No dots
 * appear until setViewPager is called, because the count comes from the pager's adapter. The dots
 * are centred across the width, each with a 3dp radius and 9dp apart from centre to centre.
 */
package com.pellatec.smallcredit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager, one for each page; the current page's dot is filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 3dp in pixels, and the stroke width set below is a third of it, 1dp.
        radius = 3 * context.getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.LTGRAY);
        strokePaint.setStrokeWidth(radius / 3);
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        if (viewPager != null) {
            // Detaching from the old pager stops it from invalidating this view after a switch.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(initialPosition);
        invalidate();
    }

    /** The number of dots: the pager's pages. */
    public int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one dot plus padding and 2 extra pixels, matching the 1-pixel offset
        // used for y in onDraw. The width takes whatever the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float gap = radius * 3;
        // Centres the row. At width 300 with radius 6 and 4 pages, the gap is 18 and the first
        // centre is (300 - 54) / 2 = 123.
        float left = (getWidth() - (count - 1) * gap) / 2;
        float y = getPaddingTop() + radius + 1;
        for (int i = 0; i < count; i++) {
            float x = left + i * gap;
            if (i == viewPager.getCurrentItem()) {
                // The current page gets a white fill, and every dot, current or not, gets the grey
                // ring drawn on top.
                canvas.drawCircle(x, y, radius, fillPaint);
            }
            canvas.drawCircle(x, y, radius, strokePaint);
        }
    }

    /**
     * Nothing redraws while scrolling, so the filled dot jumps when a page is selected instead of
     * sliding.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        invalidate();
    }
}
