/*
 * Shades a whole activity, outlines a target view in white and writes a hint under the outline; a
 * tap removes it and shows the next guide in the chain. show() adds this view to the activity's
 * content frame at full size. onDraw() finds the target again on every pass. onClick() calls
 * hide() and then next.show(), so a chain of guides is shown one tap at a time. The Context must
 * be an Activity, since show() casts it to one.
 */
package com.pellatec.smallcredit.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * A guide over the whole screen: a shade with the target view framed and a hint beside it. A tap
 * closes it and shows the next guide, if any.
 */
public class GuideView extends View implements View.OnClickListener {

    private final View target;
    private final String hint;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bgColor = 0xB0000000;
    private GuideView next;

    public GuideView(Context context, View target, String hint) {
        super(context);
        this.target = target;
        this.hint = hint;
        // The hint is 16 scaled pixels, so it follows the user's font-size setting as well as
        // screen density.
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        setOnClickListener(this);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /** The guide shown when this one closes. */
    public void setNext(GuideView next) {
        this.next = next;
    }

    public void show() {
        ViewGroup content = (ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        // A guide that is not attached has no parent, so hide() on it, or a second hide(), does
        // nothing.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public void onClick(View view) {
        hide();
        if (next != null) {
            next.show();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        int[] at = new int[2];
        int[] own = new int[2];
        target.getLocationInWindow(at);
        getLocationInWindow(own);
        // Both locations are in window coordinates, so subtracting this view's own origin gives
        // the frame in this view's coordinates. E.g. target at (40, 300) and guide at (0, 75) give
        // a frame whose top-left is (40, 225).
        RectF frame = new RectF(at[0] - own[0], at[1] - own[1],
                at[0] - own[0] + target.getWidth(), at[1] - own[1] + target.getHeight());
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        // The baseline sits two text sizes below the frame. The left edge is clamped to 0 so that,
        // for a target partly off the left edge, the start of the hint stays on screen.
        canvas.drawText(hint, Math.max(0, frame.left), frame.bottom + paint.getTextSize() * 2, paint);
    }
}
