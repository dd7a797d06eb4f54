/*
 * Clips the normal ImageView drawing to the view's full rectangle with rounded corners.
 */
package com.pellatec.smallcredit.widgets.view.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside a rectangle with round corners (the profile's head picture).
 */
public class XCRoundRectImageView extends ImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public XCRoundRectImageView(Context context) {
        super(context);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is an eighth of the shorter side; e.g. a 96 by 64 view gets radius 8.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        bounds.set(0, 0, getWidth(), getHeight());
        // The path is rebuilt from the current size on every draw, so it follows resizes; reset()
        // first clears the previous shape.
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
