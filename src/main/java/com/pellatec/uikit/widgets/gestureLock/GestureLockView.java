/*
 * Base for one cell of the gesture grid. It stores a LockerState and an optional arrow angle, and
 * redraws whenever either changes. In onDraw() the subclass paints the state first, then the arrow
 * on a canvas rotated about the cell's centre.
 */
package com.pellatec.uikit.widgets.gestureLock;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * One cell of a GestureLock. Subclasses paint the cell for its state and the arrow that points to
 * the next cell of a wrong gesture.
 */
public abstract class GestureLockView extends View {

    public enum LockerState {
        LOCKER_STATE_NORMAL, LOCKER_STATE_SELECTED, LOCKER_STATE_ERROR
    }

    private LockerState lockerState = LockerState.LOCKER_STATE_NORMAL;
    /** Degrees clockwise from up; -1 draws no arrow. */
    private int arrow = -1;

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLockerState(LockerState state) {
        lockerState = state;
        invalidate();
    }

    public void setArrow(int degrees) {
        arrow = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawState(lockerState, canvas);
        // -1 is the only value that turns the arrow off; any other value, 0 included, draws it.
        if (arrow != -1) {
            canvas.save();
            // The centre uses integer division. save() and restore() keep the rotation from
            // reaching later drawing.
            canvas.rotate(arrow, getWidth() / 2, getHeight() / 2);
            drawArrow(canvas);
            canvas.restore();
        }
    }

    /** Paints the arrow pointing up; the canvas is already turned to the arrow's direction. */
    protected abstract void drawArrow(Canvas canvas);

    /** Paints the cell in the given state. */
    protected abstract void drawState(LockerState state, Canvas canvas);
}
