package com.pellatec.smallcredit.widgets.gestureLockView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.pellatec.uikit.widgets.gestureLock.GestureLockView;

/**
 * Gesture cell whose selected and error states both show a faint outer circle under a green inner
 * dot. drawArrow(Canvas) fills arrowPath in translucent green.
 */
public class SmallCreditLockView extends GestureLockView {
    //Paint
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //矩心
    private int centerX;
    private int centerY;
    //边长
    private int width, height;
    //半径
    private int radius;
    //内圆半径比
    private float innerRadiusRatio = 0.2f;
    //外环粗度比
    private float strokeRatio = 0.15f;
    //外环半径比
    private float outerRadiusRatio = 0.61f;
    //箭头偏移量
    private int arrowOffset;
    //箭头路径
    private Path arrowPath;
    //箭头尺寸
    private float arrowSizeRatio = 0.3f;
    //箭头偏移比
    private float arrowOffsetRatio = 0.65f;

    public SmallCreditLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        arrowPath = new Path();
    }

    public SmallCreditLockView(Context context) {
        this(context, null);
    }

    public SmallCreditLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Radius is half the shorter side, and the arrow values scale from it. For 200×300: radius
     * 100, arrowOffset 65, size 30. The path is then a triangle with its base from (70,115) to
     * (130,115), offset minus size above the centre, and its tip at (100,85).
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        //获取矩心
        centerX = w / 2;
        centerY = h / 2;
        //获取半径
        radius = w <= h ? w : h;
        radius = radius / 2;
        //计算箭头偏移量
        arrowOffset = (int) (radius * arrowOffsetRatio);
        //计算箭头path
        int size = (int) (radius * arrowSizeRatio);
        // Reset first so that a new size replaces the old points instead of appending to them.
        arrowPath.reset();
        arrowPath.moveTo(centerX - size,centerY + size-arrowOffset);
        arrowPath.lineTo(centerX + size,centerY + size-arrowOffset);
        arrowPath.lineTo(centerX,centerY-arrowOffset);
        arrowPath.close();
    }

    @Override
    protected void drawArrow(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0X5531B27B);
        canvas.drawPath(arrowPath,paint);
    }

    /**
     * Every case resets style and colour because the shared Paint carries state across calls. The
     * outer circle is drawn before the dot so the dot stays on top.
     */
    @Override
    protected void drawState(LockerState state, Canvas canvas) {
        switch (state) {
            case LOCKER_STATE_NORMAL:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0XFF999999);
                canvas.drawCircle(centerX, centerY, radius * innerRadiusRatio, paint);
                break;
            case LOCKER_STATE_SELECTED:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0X2231B27B);
                paint.setStrokeWidth(radius * strokeRatio);
                canvas.drawCircle(centerX, centerY, radius * outerRadiusRatio, paint);
                paint.setColor(0XFF31B27B);
                canvas.drawCircle(centerX, centerY, radius * innerRadiusRatio, paint);
                break;
            case LOCKER_STATE_ERROR:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0X2231B27B);
                paint.setStrokeWidth(radius * strokeRatio);
                canvas.drawCircle(centerX, centerY, radius * outerRadiusRatio, paint);

                // Draw the center
                paint.setColor(0XFF31B27B);
                canvas.drawCircle(centerX, centerY, radius * innerRadiusRatio, paint);
                break;
        }
    }
}
