/*
 * Shows an image with its two top corners rounded. It paints the view into a private bitmap,
 * erases the area outside each corner arc, and then copies the result to the real canvas.
 * initAttributes sets the corner radii and the two paints once per instance, and draw uses them on
 * every frame.
 */
package com.pellatec.smallcredit.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pellatec.smallcredit.R;

public class RoundAngleImageView extends ImageView {
    private int cornerRadiusX = 5;
    private int cornerRadiusY = 5;

    private Paint cornerPaint;
    private Paint bitmapPaint;

    public RoundAngleImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            // With attributes, a missing roundWidth or roundHeight keeps the raw 5 pixels, with no
            // density scaling.
            cornerRadiusX = ta.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundWidth, cornerRadiusX);
            cornerRadiusY = ta.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundHeight, cornerRadiusY);
        } else {
            // Without attributes the default of 5 is scaled by density. The int compound
            // assignment truncates, so density 1.5 gives 7, not 7.5.
            float density = context.getResources().getDisplayMetrics().density;
            cornerRadiusX *= density;
            cornerRadiusY *= density;
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT clears destination pixels wherever this opaque paint draws, so the corner paths
        // punch transparent holes instead of painting white.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {

        // Bitmap.createBitmap needs a positive width and height, so this relies on the view having
        // a non-empty size. Drawing into a private ARGB bitmap keeps the erase from touching
        // whatever lies beneath the view.
        Bitmap offscreenBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        super.draw(offscreenCanvas);

        drawTopLeftCorner(offscreenCanvas);
        drawTopRightCorner(offscreenCanvas);

        canvas.drawBitmap(offscreenBitmap, 0, 0, bitmapPaint);
        // The bitmap is allocated on each call and released once it has been drawn to the canvas.
        offscreenBitmap.recycle();
    }

    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, cornerRadiusY);
        path.lineTo(0, 0);
        path.lineTo(cornerRadiusX, 0);
        RectF arcRect = new RectF(0, 0, cornerRadiusX * 2, cornerRadiusY * 2);
        path.arcTo(arcRect, -95, -95);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, getHeight() - cornerRadiusY);
        path.lineTo(0, getHeight());
        path.lineTo(cornerRadiusX, getHeight());
        RectF arcRect = new RectF(0, getHeight() - cornerRadiusY * 2, 0 + cornerRadiusX * 2, getWidth());
        path.arcTo(arcRect, 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - cornerRadiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerRadiusY);
        RectF arcRect = new RectF(getWidth() - cornerRadiusX * 2, getHeight() - cornerRadiusY * 2,
                getWidth(), getHeight());
        path.arcTo(arcRect, 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        // The path runs from the right edge at cornerRadiusY up to the corner, left to the arc
        // start, then along the arc back down. For a 100-wide view with radii 10, it encloses
        // (90,0), (100,0), (100,10) and the quarter circle from (90,0) to (100,10).
        path.moveTo(getWidth(), cornerRadiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - cornerRadiusX, 0);
        RectF arcRect = new RectF(getWidth() - cornerRadiusX * 2, 0, getWidth(), 0
                + cornerRadiusY * 2);
        path.arcTo(arcRect, -90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }
}
