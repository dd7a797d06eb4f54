/*
 * Draws one cell of a gesture-lock hint as a circle whose colour and layering follow the
 * LockerState that the GestureLockView base passes to drawState. onSizeChanged sets the centre and
 * radius from the view size, and drawState reads them. Until the first size change, every circle
 * is drawn at the origin with radius 0. One Paint is shared by all states, so each case sets style
 * and colour again before it draws.
 */
package com.pellatec.smallcredit.widgets.gestureLockView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import com.pellatec.uikit.widgets.gestureLock.GestureLockView;

/**
 * 提示手势密码圈
 */
public class PromptLockView extends GestureLockView {
    //Paint
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //矩心
    private int centerX;
    private int centerY;
    //半径
    private int radius;
    //内圆半径比
    private float innerRadiusRatio = 0.2f;
    //外环粗度比
    private float strokeRatio = 0.15f;
    //外环半径比
    private float outerRadiusRatio = 0.61f;

    public PromptLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PromptLockView(Context context) {
        this(context, null);
    }

    public PromptLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //获取矩心
        centerX = w / 2;
        centerY = h / 2;
        //获取尺寸
        radius = w <= h ? w : h;
        radius = radius / 2;
    }

    @Override
    protected void drawArrow(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0X5531B27B);
    }

    @Override
    protected void drawState(LockerState state, Canvas canvas) {
        Log.d("Prompt","doDraw->"+state);
        switch (state) {
            case LOCKER_STATE_NORMAL:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0XFF999999);
                canvas.drawCircle(centerX, centerY, radius * innerRadiusRatio, paint);
                break;
            case LOCKER_STATE_SELECTED:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0XFF31B27B);
                canvas.drawCircle(centerX, centerY, radius * innerRadiusRatio, paint);
                break;
            // Error draws two layers: a faint green disc at 0.61 of the radius, then the solid
            // green dot at 0.2 on top. With radius 100 these are 61 and 20 pixels.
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
