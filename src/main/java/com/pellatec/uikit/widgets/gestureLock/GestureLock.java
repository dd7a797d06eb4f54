/*
 * Lays out an adapter-supplied square grid of lock cells inside the largest centered square of
 * this view and records a finger gesture across them. The adapter sets the grid size, answer,
 * spacing and error limit, and it creates one cell view per slot. setAdapter or refresh loads
 * these values and rebuilds the children before measure and layout can size them. Touch moves add
 * each newly hit cell to a fixed-size sequence and to a drawn path. Lifting the finger compares
 * the sequence with the answer, marks a wrong gesture red with direction arrows, counts errors and
 * reports to the listener.
 */
package com.pellatec.uikit.widgets.gestureLock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pellatec.uikit.widgets.gestureLock.GestureLockView.LockerState;

import com.pellatec.smallcredit.R;

public class GestureLock extends ViewGroup {
    public static final int MODE_NORMAL = 0;
    /**
     * In free mode a wrong gesture is still reported as unsuccessful, but it is neither counted as
     * an error nor painted red.
     */
    public static final int MODE_FREE = 1;

    /**
     * Cell size in pixels, used as an upper bound when this view's width or height is not measured
     * exactly.
     */
    private static final int DEFAULT_SIZE = 200;

    private int mode = MODE_NORMAL;


    public interface OnGestureEventListener {
        public abstract void onCellSelected(int cel);

        public abstract void onGestureFinished(boolean success);

        public abstract void onErrorLimitReached();
    }

    /**
     * The grid size, answer and error limit are read only in setAdapter and refresh, so changes to
     * them take effect after refresh. Spacing is read again on every measure and layout.
     */
    public interface GestureLockAdapter {
        GestureLockView createLockerView(Context context, int location);

        int[] getAnswer();

        int getSpacing();

        int getMaxErrors();

        int getGridSize();
    }

    private int width;
    private int height;

    /**
     * Center and radius describe the largest square centered in the view; cells are laid out and
     * hit-tested inside it.
     */
    private int centerX;
    private int centerY;
    private int radius;

    private int gridSize = 3;
    private int[] answer = new int[0];
    /**
     * Number of filled slots in sequence, which is also the index the next selected cell is
     * written to.
     */
    private int selectedCount = 0;

    /**
     * During a move, downX and downY hold the current finger position and lastX and lastY hold the
     * center of the last selected cell. The line between them is drawn while a gesture is in
     * progress.
     */
    private int downX;
    private int downY;
    private int lastX;
    private int lastY;

    /**
     * Cell indexes in selection order, with -1 in every unused slot. blankSequence is the
     * all-empty template cloned to reset it. Both have gridSize squared slots, so a gesture can
     * hold each cell once.
     */
    private int[] sequence;
    private int[] blankSequence;
    private int contentSize;
    private Path path;
    private Paint paint;

    private OnGestureEventListener listener;
    private GestureLockAdapter adapter;

    private boolean touchable;
    private int errorCount;
    private int errorLimit = 5;


    public GestureLock(Context context) {
        this(context, null);
    }

    public GestureLock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Sized for the default 3 by 3 grid until an adapter supplies another size.
        blankSequence = new int[gridSize * gridSize];
        for (int i = 0; i < blankSequence.length; i++) {
            blankSequence[i] = -1;
        }
        sequence = blankSequence.clone();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xff31b27b);
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.gesture_lock_stroke_width));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        errorCount = 0;
        touchable = true;
    }

    public void setAdapter(GestureLockAdapter adapter) {
        // Passing the same adapter again does nothing; call refresh to reload its values. A null
        // adapter is stored, but the existing cells are kept.
        if (this.adapter != adapter) {
            this.adapter = adapter;

            if (this.adapter != null) {
                loadAdapterConfig();
                createLockViews();
            }
        }
    }

    private void createLockViews() {

        int cols = gridSize;
        int rows = gridSize;
        int total = cols * rows;

        // Cells are added with addViewInLayout, which skips a layout request per child; a single
        // requestLayout follows the loop.
        this.removeAllViewsInLayout();

        for (int i = 0; i < total; i++) {
            GestureLockView lockView = adapter.createLockerView(getContext(), i);
            lockView.setLockerState(LockerState.LOCKER_STATE_NORMAL);
            // Ids start at 1, so a cell index maps to id index + 1. The index -1, used for points
            // outside the grid, then maps to id 0, which no cell carries.
            lockView.setId(i + 1);
            this.addViewInLayout(lockView, i, generateDefaultLayoutParams());
        }
        this.requestLayout();
    }

    private void loadAdapterConfig() {
        gridSize = adapter.getGridSize();
        blankSequence = new int[gridSize * gridSize];
        for (int i = 0; i < blankSequence.length; i++) {
            blankSequence[i] = -1;
        }
        sequence = blankSequence.clone();
        this.answer = adapter.getAnswer();
        this.errorLimit = adapter.getMaxErrors();
    }

    public void refresh() {
        loadAdapterConfig();
        createLockViews();
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void resetErrorCount() {
        this.errorCount = 0;
    }

    public void setOnGestureEventListener(OnGestureEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int width, int height) {
        // Both addView overrides throw IllegalArgumentException for other view types;
        // createLockViews adds its cells through addViewInLayout instead.
        if (!(child instanceof GestureLockView)) {
            throw new IllegalArgumentException();
        }
        super.addView(child, width, height);
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        if (!(child instanceof GestureLockView)) {
            throw new IllegalArgumentException();
        }
        super.addView(child, index, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call sets this view's own measured size from the specs; the rest only measures
        // the children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (adapter == null) {
            return;
        }


        int childCount = this.getChildCount();
        // Children are measured only once their number matches the adapter's grid, as it does
        // after createLockViews.
        if (childCount != gridSize * gridSize) {
            return;
        }

        int totalSpacing = this.adapter.getSpacing() * (gridSize - 1);

        int childWidthMode;
        int childHeightMode;
        int childWidthSize;
        int childHeightSize;

        if (widthMode == MeasureSpec.EXACTLY) {
            // Each cell gets an equal share of what is left after the gaps: with an exact width of
            // 900 px, spacing 30 and a 3 by 3 grid, (900 - 60) / 3 = 280 px.
            childWidthSize = (widthSize - totalSpacing) / gridSize;
            childWidthMode = MeasureSpec.EXACTLY;
        } else {
            childWidthSize = DEFAULT_SIZE;
            childWidthMode = MeasureSpec.AT_MOST;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            childHeightSize = (heightSize - totalSpacing) / gridSize;
            childHeightMode = MeasureSpec.EXACTLY;
        } else {
            childHeightSize = DEFAULT_SIZE;
            childHeightMode = MeasureSpec.AT_MOST;
        }

        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, childWidthMode);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, childHeightMode);

        for (int i = 0; i < childCount; i++) {
            View childView = this.getChildAt(i);
            childView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }

    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        centerX = width / 2;
        centerY = height / 2;
        // The content square uses the shorter side: a 1080 by 1400 view gives contentSize 1080 and
        // radius 540, centered at (540, 700).
        contentSize = this.width > this.height ? this.height : this.width;
        radius = contentSize / 2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Without an adapter there are no cells to place yet. Cells are placed row by row.
        if (adapter == null) {
            return;
        }
        int totalSpacing = this.adapter.getSpacing() * (gridSize - 1);
        int startX = centerX - radius;
        int startY = centerY - radius;

        // With contentSize 1080, spacing 30 and grid 3, each square is (1080 - 60) / 3 = 340 px,
        // so the columns start at startX, startX + 370 and startX + 740.
        int squareSize = (contentSize - totalSpacing) / gridSize;
        int childCount = this.getChildCount();
        int x = startX, y = startY;
        for (int i = 0; i < childCount; i++) {
            View childView = this.getChildAt(i);
            childView.layout(x, y, x + squareSize, y + squareSize);
            // After the last column of a row, y moves down one row and x returns to the left edge.
            if ((i % gridSize) == gridSize - 1) {
                y += this.adapter.getSpacing() + squareSize;
                x = startX;
            } else {
                x += this.adapter.getSpacing() + squareSize;
            }
        }

    }

    /**
     * Resets every cell's look and removes the drawn path without touching the current sequence.
     */
    public void clearLockers() {
        for (int i = 0; i < this.getChildCount(); i++) {
            View childView = this.getChildAt(i);
            if (childView instanceof GestureLockView) {
                ((GestureLockView) childView).setLockerState(LockerState.LOCKER_STATE_NORMAL);
                ((GestureLockView) childView).setArrow(-1);
            }
        }
        this.path = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While touch is disabled, events are still consumed but change no state.
        if (!touchable) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                for (int i = 0; i < this.getChildCount(); i++) {
                    View childView = this.getChildAt(i);
                    if (childView instanceof GestureLockView) {
                        ((GestureLockView) childView).setLockerState(LockerState.LOCKER_STATE_NORMAL);
                        ((GestureLockView) childView).setArrow(-1);
                    }
                }
                // Each new gesture starts with clean cells and no path; setting lastX and lastY to
                // the touch point means no line spans stale points.
                path = null;
                downX = (int) event.getX();
                downY = (int) event.getY();
                lastX = downX;
                lastY = downY;
                // Restores the normal stroke color, which a previous wrong gesture may have
                // switched to red.
                paint.setColor(0xff31b27b);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {

                // Only a gesture that selected at least one cell is judged and reported; touching
                // without hitting a cell is ignored.
                if (sequence[0] != -1) {
                    boolean complete = false;
                    // The drawn cells must be the answer, no more. An empty answer leaves
                    // complete false.
                    for (int i = 0; i < this.answer.length; i++) {
                        if (sequence[i] != this.answer[i]) {
                            complete = false;
                            break;
                        }
                        // Recomputed after each matching answer cell, so the final value says
                        // whether the sequence stops right after the answer. With answer {0,1,2},
                        // the sequence {0,1,2,-1,...} gives true and {0,1,2,5,...} gives false.
                        // The sequence {0,1,-1,...} breaks at i = 2 with false.
                        complete = answer.length == sequence.length || sequence[answer.length] == -1;
                    }
                    if (!complete && mode != MODE_FREE) {
                        errorCount++;
                        // The path of a wrong gesture turns red, as its cells do.
                        paint.setColor(0xffff0000);
                        // Walks the whole sequence; empty slots look up id 0 and find no cell, so
                        // only selected cells enter the error state.
                        for (int i = 0; i < sequence.length; i++) {
                            View child = this.findViewById(sequence[i] + 1);
                            if (child != null && child instanceof GestureLockView) {
                                ((GestureLockView) child).setLockerState(LockerState.LOCKER_STATE_ERROR);
                                if (i < sequence.length - 1 && sequence[i + 1] != -1) {
                                    View nextChild = this.findViewById(sequence[i + 1] + 1);
                                    if (nextChild != null) {
                                        int dx = nextChild.getLeft() - child.getLeft();
                                        int dy = nextChild.getTop() - child.getTop();
                                        // On screen coordinates, where y grows downward, atan2
                                        // plus 90 gives 0 degrees for a next cell above, 90 for
                                        // one to the right and 180 for one below.
                                        int angle = (int) Math.toDegrees(Math.atan2(dy, dx)) + 90;
                                        ((GestureLockView) child).setArrow(angle);
                                    }
                                }
                            }
                        }
                    } else {
                        // A correct gesture, or any gesture in free mode, clears the error count.
                        errorCount = 0;
                    }

                    if (listener != null) {
                        listener.onGestureFinished(complete);
                        // The limit is checked only when a listener is set; reaching it reports
                        // once and restarts counting from zero.
                        if (errorCount >= errorLimit) {
                            listener.onErrorLimitReached();
                            errorCount = 0;
                        }
                    }
                }
                // The sequence is cleared but the path is kept, so the finished gesture stays
                // drawn until the next touch down or clearLockers.
                selectedCount = 0;
                sequence = blankSequence.clone();
                downX = lastX;
                downY = lastY;
                invalidate();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                downX = (int) event.getX();
                downY = (int) event.getY();

                // getCellIndex only picks a candidate from the grid position; isPointInView below
                // also requires the finger to be inside that cell's circle.
                int location = getCellIndex(downX, downY);
                View child = this.findViewById(location + 1);

                boolean selected = false;

                // A cell already in the sequence is highlighted again but not added twice, which
                // keeps selectedCount within the array.
                for (int i : sequence) {
                    if (i == location) {
                        selected = true;
                        break;
                    }
                }

                if (child != null && child instanceof GestureLockView && isPointInView(downX, downY, child)) {

                    ((GestureLockView) child).setLockerState(LockerState.LOCKER_STATE_SELECTED);
                    if (!selected) {
                        // The path joins cell centers, and the first selected cell starts it with
                        // moveTo.
                        int childCenterX = child.getLeft() + child.getWidth() / 2;
                        int childCenterY = child.getTop() + child.getHeight() / 2;
                        if (path == null) {
                            path = new Path();
                            path.moveTo(childCenterX, childCenterY);
                        } else {
                            path.lineTo(childCenterX, childCenterY);
                        }

                        sequence[selectedCount] = location;
                        selectedCount++;

                        lastX = childCenterX;
                        lastY = childCenterY;
                        if (listener != null) {
                            listener.onCellSelected(location);
                        }
                    }
                }
                invalidate();
                break;
            }
            default:
                break;
        }

        return true;
    }

    /**
     * Any value other than MODE_FREE selects normal mode.
     */
    public void setMode(int mode) {
        if (mode == MODE_FREE) {
            this.mode = MODE_FREE;
        } else {
            this.mode = MODE_NORMAL;
        }
    }

    /**
     * Maps a point to a cell by scaling its offset within the content square to the grid. With
     * contentSize 900 and grid 3, x - startX = 450 gives 450 / 900 * 3 = 1.5, so column 1. Points
     * outside the square give -1.
     */
    private int getCellIndex(int x, int y) {
        int startX = centerX - radius;
        int startY = centerY - radius;
        int col = -1, row = -1;
        if (x < startX || x > (centerX + radius) || y < startY || y > (centerY + radius)) {
            return -1;
        } else {
            col = (int) ((float) (x - startX) / (float) contentSize * gridSize);
            row = (int) ((float) (y - startY) / (float) contentSize * gridSize);
            return col + row * gridSize;
        }
    }

    /**
     * Treats the cell as a circle whose diameter is its shorter side and compares squared
     * distances, so no square root is needed. For a 280 px cell, a point 100 px off on both axes
     * gives 20000, which is not below 140 squared = 19600, so it misses.
     */
    private boolean isPointInView(int x, int y, View child) {
        if (child != null) {
            int squareCenterX = child.getLeft() + child.getWidth() / 2;
            int squareCenterY = child.getTop() + child.getHeight() / 2;
            int distY = squareCenterY - y;
            int distX = squareCenterX - x;

            int halfSize = (child.getWidth() > child.getHeight() ? child.getHeight() : child.getWidth()) / 2;
            int distance = distY * distY + distX * distX;
            if (distance < halfSize * halfSize) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The path and the live line from the last cell to the finger are drawn before the
        // children, so the cells appear on top of the line.
        if (path != null) {
            canvas.drawPath(path, paint);
        }
        if (sequence[0] != -1) {
            canvas.drawLine(lastX, lastY, downX, downY, paint);
        }
        super.dispatchDraw(canvas);
    }
}
