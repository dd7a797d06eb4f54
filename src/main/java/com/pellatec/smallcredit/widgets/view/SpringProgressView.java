/*
 * Draws a horizontal pill-shaped progress bar filled to currentCount / maxCount of its width.
 * onMeasure stores the width and height that onDraw later reads, and onDraw picks a gradient color
 * set from the mode stored through setColos. setMaxCount and setColos only store values, while
 * setCurrentCount also calls invalidate, so set the maximum and color first and the current count
 * last.
 */
package com.pellatec.smallcredit.widgets.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class SpringProgressView extends View {
	private Paint paint;

	private float currentCount;
	private float maxCount;
	private int width;
	private int height;
  // 渐变色方案 (1 橘色, 2 黄色, 3 绿色)
	private int color;
	/**
	 * Copied from color on every draw; 1, 2 and 3 pick orange, amber and green, and any other
	 * value leaves the gradient colors at 0, which is fully transparent.
	 */
	int colorMode = 0;

	public SpringProgressView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

	public SpringProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SpringProgressView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
	}

	private static int[] amberColors = new int[] { Color.parseColor("#f5a623"), Color.parseColor("#f5a623"), Color.parseColor("#f5a623") }; // 黄色
  private static int[] orangeColors = new int[] { Color.parseColor("#fa6c0f"), Color.parseColor("#fa6c0f"), Color.parseColor("#fa6c0f") }; // 橘色
  private static int[] greenColors = new int[] { Color.parseColor("#31b27b"), Color.parseColor("#31b27b"), Color.parseColor("#31b27b") }; // 绿色

  @SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.colorMode = getColor();
    paint = new Paint();
    paint.setAntiAlias(true);
    // Half the height is the corner radius, so both ends are semicircles; a height of 40 gives a
    // radius of 20.
    int leftX = height / 2;
    paint.setColor(Color.WHITE);
    canvas.drawRoundRect(new RectF(0, 0, width - 2, height - 2), 
        leftX, leftX, paint);
    paint.setColor(Color.parseColor("#F9F9F9"));
    canvas.drawRoundRect(new RectF(0, 0, width - 2, height - 2), 
        leftX, leftX, paint);
    // Fraction of the track to fill, so maxCount must be nonzero before drawing; 30 of 120 gives
    // 0.25, covering a quarter of width - 2.
    float proRight = currentCount / maxCount;
    RectF bar = new RectF(0, 0, (width - 2) * proRight, height - 2);
    // Fills past two thirds take all three color entries and shorter ones the first two; 0.5 gives
    // two, 0.8 gives three.
    int colNum = proRight <= 2f / 3f ? 2 : 3;
    int[] colorURL = new int[colNum];
    Log.i("mytag", "in--" + colorMode);
    if (colorMode == 1) {
      System.arraycopy(orangeColors, 0, colorURL, 0, colNum);
    } else if (colorMode == 2) {
      System.arraycopy(amberColors, 0, colorURL, 0, colNum);
    } else if (colorMode == 3) {
      System.arraycopy(greenColors, 0, colorURL, 0, colNum);
    }
    float[] pos = new float[colNum];
    if (colNum == 2) { // 如果colorModel是两种
      pos[0] = 0f;
      pos[1] = 1 - pos[0];
    } else { // 如果colorModel是三种
      pos[0] = 0;
      pos[1] = maxCount / 3f / currentCount;
      pos[2] = 1 - pos[0] * 2;
    }
    // 最后一个数渐变色的结束位置,上面数组中的数字为渐变色要显示的位置,一共为1
    pos[pos.length - 1] = 1;
    // Positions are passed as null, so the chosen colors are spaced evenly from (3,3) to the end
    // of the filled part, and MIRROR reflects them beyond that.
    LinearGradient gradient = new LinearGradient(
        3,3

        ,
        proRight * (width - 3), height - 3, colorURL, null,
        Shader.TileMode.MIRROR);
    paint.setShader(gradient);
    canvas.drawRoundRect(bar, leftX, leftX, paint);
	}

	private int dpToPx(int dp) {
		float f = getContext().getResources().getDisplayMetrics().density;
		int m;
		if (dp >= 0) {
			m = 1;
		} else {
			m = -1;
		}
		// Rounds half away from zero by adding or subtracting 0.5 before truncating; 15 dp at
		// density 1.5 gives 22.5 + 0.5 = 23.
		return (int) (dp * f + 0.5F * m);
	}

	public void setMaxCount(float maxCount) {
		this.maxCount = maxCount;
	}

	public void setCurrentCount(float currentCount) {
		this.currentCount = currentCount;
		invalidate();
	}

	public float getMaxCount() {
		return maxCount;
	}

	public float getCurrentCount() {
		return currentCount;
	}

	public int getColor() {
		return color;
	}

	public void setColos(int colos) {
		this.color = colos;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Any bounded width spec is taken in full, so wrap_content fills the space offered; an
		// UNSPECIFIED width measures as 0.
		if (modeWidth == MeasureSpec.EXACTLY
				|| modeWidth == MeasureSpec.AT_MOST) {
			width = sizeWidth;
		} else {
			width = 0;
		}

		// Only an EXACTLY height is used as given; otherwise the bar is 15 dp tall.
		if (modeHeight != MeasureSpec.AT_MOST
				&& modeHeight != MeasureSpec.UNSPECIFIED) {
			height = sizeHeight;
		} else {
			height = dpToPx(15);
		}
		setMeasuredDimension(width, height);
	}
}
