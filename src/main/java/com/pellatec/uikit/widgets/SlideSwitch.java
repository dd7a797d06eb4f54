/*
 * Draws a rounded track in one of two colours, with a circular knob at the left end when off and
 * at the right end when on. A tap goes through performClick(), which flips the state, redraws and
 * then notifies the listener. setChecked() only stores the state and redraws, so setting the state
 * from code never calls the listener.
 */
package com.pellatec.uikit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap flips it and tells the listener; setChecked only sets it.
 */
public class SlideSwitch extends View {

    public interface OnSwitchChangedListener {
        void onSwitchChanged(SlideSwitch slideSwitch, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnSwitchChangedListener listener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable, so that taps reach performClick() even without an OnClickListener.
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        if (listener != null) {
            // The listener gets the new state, because checked was flipped just above.
            listener.onSwitchChanged(this, checked);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 52 by 30 dp, used when the parent leaves the size open.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(checked ? 0xff31b27b : 0xffcccccc);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(0xffffffff);
        // The knob's radius is 2 px less than half the height, leaving a thin ring of track around
        // it. E.g. at 30 dp with density 2 the height is 60, the knob radius is 28, and its centre
        // x is 30 or width−30.
        canvas.drawCircle(checked ? getWidth() - radius : radius, radius, radius - 2, paint);
    }
}
