/*
 * Draws a 270-degree score dial starting at 135 degrees, in three layers. First comes a
 * sweep-gradient ring, then a grey arc over the part beyond the current progress, then a white
 * fill that leaves the ring visible only through 31 tick-shaped slots. Size and ring geometry are
 * fixed in readAttributes. setScoreRange sets the end scores and four intermediate labels, and
 * setProgressValue sets how far the colour reaches and triggers the redraw.
 */
package com.pellatec.smallcredit.widgets.view.dashboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.pellatec.smallcredit.R;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;


public class CreditScoresDashboard extends View {

	private float tickStroke;
	
	private float dialWidth;
	private float dialHeight;

	private float ringMargin;
	private float ringPadding;
	
	private int textColor;
	private float textSize;
	
	private TextStyle textStyle;
	
	private float tickLength;
	private float indicatorHalfWidth;
	private float indicatorPadding;
	
	/**
	 * The colours are spread evenly around the SweepGradient because no positions are given.
	 */
	private int[] gradientColors = {0xFFFA6C01, 0xFFF5A031, 0xFF97C34D, 0xFF51B76C, 0xFF9EC449, 0xFFAFC741};
	
	/**
	 * Arc angles run clockwise from 3 o'clock, so 135 is lower left and the 270-degree sweep ends
	 * at 45, lower right.
	 */
	private static final int START_ANGLE = 135;
	private static final int SWEEP_ANGLE = 270;

    private Paint arcPaint;
    private Paint tickPaint;
    private Paint textPaint;

    private Matrix rotationMatrix;
    private SweepGradient gradient;

    private RectF indicatorRect;
    private RectF outerRect;
    private RectF innerRect;
    
    private int minScore = 300;
	private int maxScore = 900;

	private float progressSweep;
	
	/**
	 * Four intermediate score labels. Each is blank once the value has reached it, and onDraw
	 * draws empty strings until setScoreRange has filled the list.
	 */
	private ArrayList<String> labels = new ArrayList<>(4);
	
	public CreditScoresDashboard(Context context) {
        this(context, null);
    }

    public CreditScoresDashboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    
    public CreditScoresDashboard(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

        initPaints();

        // Without attributes every size stays 0 and the gradient is never created, so the view
        // measures 0 by 0.
        if (attrs == null) return;

        readAttributes(context, attrs);
	}
    
    private void initPaints() {
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textStyle = new TextStyle();

        innerRect = new RectF();
        indicatorRect = new RectF();
        outerRect = new RectF();

        rotationMatrix = new Matrix();
    }


	private void readAttributes(Context context, AttributeSet attrs) {
      TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CreditScoresDashboard);

      indicatorHalfWidth = arr.getDimension(R.styleable.CreditScoresDashboard_dashIndicatorHalfWidth, 0);
      indicatorPadding = arr.getDimension(R.styleable.CreditScoresDashboard_dashIndicatorPadding, 0);
      tickStroke = arr.getDimension(R.styleable.CreditScoresDashboard_dashTickStroke, 0);
      
      textSize = arr.getDimension(R.styleable.CreditScoresDashboard_dashTextSize, 0);
      ringMargin = arr.getDimension(R.styleable.CreditScoresDashboard_dashRingMargin, 0);
      ringPadding = arr.getDimension(R.styleable.CreditScoresDashboard_dashRingPadding, 0);
      
      textColor = arr.getColor(R.styleable.CreditScoresDashboard_dashTextColor, 0);

      arr.recycle();

      // The text box is measured once from the default maxScore 900. setScoreRange does not
      // remeasure it.
      textStyle.width = TextMeasure.measure(textSize, String.valueOf(maxScore), true);
      textStyle.height = TextMeasure.measure(textSize, String.valueOf(maxScore), false);
      
      // The side of the square adds the ring parts to a text-width margin on each side. This
      // leaves room for labels placed on the circle of radius dialWidth/2.
      dialWidth = ringPadding + ringMargin * 2 + indicatorHalfWidth * 2 + tickStroke * 2 + (textStyle.width * 2);
      dialHeight = dialWidth;
      
      // This value becomes the grey arc's stroke width, so the arc covers a tick's depth.
      tickLength = indicatorHalfWidth + ringMargin + ringMargin / 2;
      
      // The slot is 2 * indicatorPadding wide and centred at the top. It starts below the text
      // margin plus tickStroke and is indicatorHalfWidth tall. onDraw clips out rotated copies of
      // it.
      indicatorRect.left = (dialWidth / 2) - indicatorPadding;
      indicatorRect.right = (dialWidth / 2) + indicatorPadding;
      indicatorRect.top = textStyle.width + tickStroke;
      indicatorRect.bottom = indicatorRect.top + indicatorHalfWidth;

      innerRect.set(
              textStyle.width + tickStroke + ringMargin,
              textStyle.width + tickStroke + ringMargin,
              dialWidth - textStyle.width - tickStroke - ringMargin,
              dialHeight - textStyle.width - tickStroke - ringMargin);
      outerRect.set(
      		textStyle.width,
      		textStyle.width,
              dialWidth - textStyle.width,
              dialWidth - textStyle.width);
      
      // Rotating the gradient by 127 degrees moves its start from 3 o'clock to near START_ANGLE,
      // so the colours run along the dial.
      gradient = new SweepGradient(dialWidth / 2, dialWidth / 2, gradientColors, null);
      rotationMatrix.setRotate(127, dialWidth / 2, dialWidth / 2);
      gradient.setLocalMatrix(rotationMatrix);
     
      tickPaint.setStyle(Paint.Style.STROKE);
      tickPaint.setColor(getResources().getColor(R.color.uikit_ffe9e9e9));
      tickPaint.setStrokeWidth(tickLength);

      textPaint.setTextSize(textSize);
      textPaint.setColor(textColor);

      // arcPaint keeps the default fill style, so the outer drawArc fills the area between the arc
      // and its chord with the gradient.
      arcPaint.setShader(gradient);
  }

	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension((int)dialWidth, (int)dialHeight);
        
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
 
		canvas.drawArc(outerRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
		// The grey arc starts 2 degrees before the progress end and ends 2 degrees past the dial
		// end. For example, progressSweep 137 gives start 270 and sweep 137, covering 270 to 47
		// degrees.
		canvas.drawArc(innerRect, START_ANGLE-2 + progressSweep, SWEEP_ANGLE+4-progressSweep, false, tickPaint);

        // The atomic types serve only as mutable locals. The counter reaches 144 after the first
        // 15 steps, and the flag marks the single jump back.
        final AtomicBoolean ab = new AtomicBoolean(true);
        final AtomicInteger integer = new AtomicInteger(9);
        
        // cut the tick gaps out of the ring, rotating in 9 degree steps
        canvas.save();
        // The first 15 steps turn -9 degrees each, reaching -135. Step 15 turns 144 - 9 = 135,
        // back to the top, and the last 15 steps turn +9 each. Slots therefore sit at all 31
        // multiples of 9 from -135 to 135.
        for (int i = 0; i < 31; i++) {
        	if (i < 15) {
        		integer.addAndGet(9);
        		canvas.rotate(-9, dialWidth / 2, dialHeight / 2);
        	} else {
        		if (ab.getAndSet(false)) {
        			canvas.rotate(integer.get() - 9, dialWidth / 2, dialHeight / 2);
        		} else {
        			canvas.rotate(9, dialWidth / 2, dialHeight / 2);
        		}
        	}
        	canvas.clipRect(0, 0, dialWidth, dialHeight);
        	// Each DIFFERENCE clip removes one slot from the drawable area, and the clips build up
        	// until restore.
        	canvas.clipRect(indicatorRect, Region.Op.DIFFERENCE);
        }
        // White covers everything still inside the clip, so the arcs show only through the slots,
        // as coloured or grey ticks.
        canvas.drawColor(Color.WHITE);
        canvas.restore();

        // 3π/4
        float textX = (float) ((dialWidth / 2) + (dialWidth / 2) * Math.cos(2.356194490192345));
        float textY = (float) ((dialWidth / 2) + (dialWidth / 2) * Math.sin(2.356194490192345));
        // The number is moved left by half the text width and raised by the text height.
        canvas.drawText(String.valueOf(minScore), textX - textStyle.width+textStyle.width/2, textY - textStyle.height, textPaint);

        // 21π/20
        textX = (float) ((dialWidth / 2) + (dialWidth / 2) * Math.cos(3.2986722862692828));
        textY = (float) ((dialWidth / 2) + (dialWidth / 2) * Math.sin(3.2986722862692828));
        canvas.drawText(labels.size() == 0 ? "": labels.get(0), textX, textY, textPaint);

        // 13π/10
        textX = (float) ((dialWidth / 2) + (dialWidth / 2) * Math.cos(4.084070449666731));
        textY = (float) ((dialWidth / 2) + (dialWidth / 2) * Math.sin(4.084070449666731));
        canvas.drawText(labels.size() == 0 ? "" : labels.get(1), textX, textY, textPaint);

        // 17π/10
        textX = (float) ((dialWidth / 2) + (dialWidth / 2) * Math.cos(5.340707511102648));
        textY = (float) ((dialWidth / 2) + (dialWidth / 2) * Math.sin(5.340707511102648));
        // Labels on the right are moved left by the text width so they end near their point on the
        // circle.
        canvas.drawText(labels.size() == 0 ? "" : labels.get(2), textX - textStyle.width, textY, textPaint);

        // 39π/20
        textX = (float) ((dialWidth / 2) + (dialWidth / 2) * Math.cos(6.126105674500097));
        textY = (float) ((dialWidth / 2) + (dialWidth / 2) * Math.sin(6.126105674500097));
        canvas.drawText(labels.size() == 0 ? "" : labels.get(3), textX - textStyle.width, textY, textPaint);
      
        // 9π/4
        textX = (float) ((dialWidth / 2) + (dialWidth / 2) * Math.cos(7.068583470577034));
        textY = (float) ((dialWidth / 2) + (dialWidth / 2) * Math.sin(7.068583470577034));
        canvas.drawText(String.valueOf(maxScore), textX - textStyle.width+textStyle.width/2, textY - textStyle.height, textPaint);
	}

	/**
	 * 274 is SWEEP_ANGLE plus the grey arc's 4-degree overlap, so a full value leaves the grey arc
	 * with zero sweep. For example, 450 of 900 gives 137.
	 */
	public void setProgressValue(float value, float maxValue) {
        progressSweep = (value / maxValue) * 274;
        invalidate();
    }
	
    /**
     * This method does not invalidate, so new labels appear at the next redraw, such as the one
     * setProgressValue triggers.
     */
    public CreditScoresDashboard setScoreRange(int min, int max, int value) {
        minScore = min;

        maxScore = max;
        
        labels.clear();

        // Integer division splits the range into five parts. For 300 to 900 the unit is 120 and
        // the thresholds are 420, 540, 660 and 780, so value 600 blanks the first two labels.
        int unit = (maxScore - minScore)/5;
        int score = min + unit;
        labels.add(value < score ? String.valueOf(score):"");
        score = min + unit * 2;
        labels.add(value < score ? String.valueOf(score):"");
        score = min + unit * 3;
        labels.add(value < score ? String.valueOf(score):"");
        score = min + unit * 4;
        labels.add(value < score ? String.valueOf(score):"");
        return this;
    }
    
}
