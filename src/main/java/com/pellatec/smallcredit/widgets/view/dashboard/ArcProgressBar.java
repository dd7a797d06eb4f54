/*
 * Draws a circular score gauge: a background arc of sweepAngle degrees, a coloured progress arc
 * over it, and the score number in the centre, or two short dashes when there is no score.
 * Geometry, stroke width and text sizes come from XML attributes read once in the constructor.
 * setScoreInfo later supplies the score, colours and text, then either sets the final sweep at
 * once through updateProgress or starts a frame loop. The loop runs on a main-thread Handler: the
 * view posts itself as a Runnable every 2 ms, and each run call grows progressSweep and the shown
 * number, then invalidates. onDraw only reads the fields these calls leave behind.
 */
package com.pellatec.smallcredit.widgets.view.dashboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.CreditScoreInfo;
import com.pellatec.smallcredit.util.DrawableUtil;


/** 
 * 弧形进度条； 
 */  
public class ArcProgressBar extends View implements Runnable {
	private Paint progressPaint;
	private Paint backgroundPaint;

	private Paint valuePaint;
	private Paint descPaint;
	private Paint timePaint;

	/**
	 * Square the arcs are drawn in, inset by half the stroke width so the stroke stays inside the
	 * diameter-sized view.
	 */
	private RectF arcBounds;

	/**
	 * Endpoint pairs for Canvas.drawLines: eight floats make two horizontal segments, one left and
	 * one right of the centre, drawn in place of the number.
	 */
	private float[] tickPoints;

	private TextStyle valueStyle;
	private TextStyle descStyle;
	private TextStyle timeStyle;

	/**
	 * Frame counter of the animation, reset to 0 by startAnimation and compared against animMax in
	 * run.
	 */
	private float animProgress = 0;

	private int startAngle;
	private int sweepAngle;
	/**
	 * Degrees of the coloured arc from startAngle; onDraw draws that arc only when this is zero or
	 * more.
	 */
	private int progressSweep;
	private int progressColor;
	private int backgroundColor;
	private int strokeWidth;

	private float diameter;

	private int minScore = 0;
	private int maxScore = 0;
	/**
	 * With maxScore this scales the sweep: at full progress the coloured arc covers maxScore /
	 * scoreRange of sweepAngle.
	 */
	private int scoreRange = 0;

	/**
	 * Number of animation steps; run posts 101 frames before it stops.
	 */
	private int animMax = 100;

	private Handler handler;

	public ArcProgressBar(Context context) {
		this(context, null);
	}

	public ArcProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ArcProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setupParams();

		// Bound to the main looper so run, which invalidates the view, executes on the UI thread.
		handler = new Handler(Looper.getMainLooper());

		// Without attributes readAttributes is skipped, so diameter stays 0, onMeasure reports a 0
		// by 0 view and tickPoints stays unset.
		if (attrs == null) {
			return;
		}
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {

		TypedArray arr = context.obtainStyledAttributes(attrs,
				R.styleable.ArcProgressBar);

		startAngle = arr.getInteger(R.styleable.ArcProgressBar_arcStartAngle, 0);
		sweepAngle = arr.getInteger(R.styleable.ArcProgressBar_arcSweepAngle, 360);
		strokeWidth = (int) arr.getDimension(
				R.styleable.ArcProgressBar_arcStrokeWidth, 0);

		float valueSize = arr.getDimension(R.styleable.ArcProgressBar_arcValueSize, 0);
		float descSize = arr.getDimension(R.styleable.ArcProgressBar_arcDescSize, 0);
		float timeSize = arr.getDimension(R.styleable.ArcProgressBar_arcTimeSize, 0);

		int valueColor = arr.getColor(R.styleable.ArcProgressBar_arcValueColor, 0);
		int descColor = arr.getColor(R.styleable.ArcProgressBar_arcDescColor, 0);
		int timeColor = arr.getColor(R.styleable.ArcProgressBar_arcTimeColor, 0);

		diameter = arr.getDimension(R.styleable.ArcProgressBar_arcDiameter, 0);

		arr.recycle();

		// Half the stroke comes off each side, using integer division. For example, diameter 200
		// and stroke 10 give bounds 5..195, so the stroke just reaches the view edges.
		arcBounds.set(
				0 + strokeWidth / 2,
				0 + strokeWidth / 2,
				diameter - strokeWidth / 2,
				diameter - strokeWidth / 2);
		backgroundColor = DrawableUtil.getColor(getResources(),
				R.color.button_tween_line_color);
		valueStyle.setTextSize(valueSize);
		valueStyle.setColor(valueColor);

		descStyle.setTextSize(descSize);
		descStyle.setColor(descColor);

		timeStyle.setTextSize(timeSize);
		timeStyle.setColor(timeColor);

		valuePaint.setTextSize(valueStyle.getTextSize());
		timePaint.setTextSize(timeStyle.getTextSize());
		descPaint.setTextSize(descStyle.getTextSize());

		// Each dash runs from 6 dp to 14 dp off centre, 4 dp above the centre line, which leaves a
		// 12 dp gap between the two dashes.
		tickPoints = new float[]{
				diameter / 2 - dipToPx(6),
				diameter / 2 - dipToPx(4),
				diameter / 2 - dipToPx(14),
				diameter / 2 - dipToPx(4),
				
				diameter / 2 + dipToPx(6),
				diameter / 2 - dipToPx(4),
				
				
				diameter / 2 + dipToPx(14),
				diameter / 2 - dipToPx(4),
		};

		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);
		progressPaint.setStrokeWidth(strokeWidth);

		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setColor(backgroundColor);
		backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
		backgroundPaint.setStrokeWidth(strokeWidth);
	}

	public void setupParams() {
		arcBounds = new RectF();

		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		descPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		valuePaint.setTextAlign(Paint.Align.CENTER);
		timePaint.setTextAlign(Paint.Align.CENTER);
		descPaint.setTextAlign(Paint.Align.CENTER);

		valueStyle = new TextStyle();
		descStyle = new TextStyle();
		timeStyle = new TextStyle();

		valueStyle.setText(String.valueOf(0));
		descStyle.setText("获取中");
		timeStyle.setText("获取中");
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		progressPaint.setColor(backgroundColor);
		canvas.drawArc(arcBounds, startAngle, sweepAngle, false,
				backgroundPaint);
		progressPaint.setColor(progressColor);
		if (progressSweep >= 0) {
			canvas.drawArc(arcBounds, startAngle, progressSweep, false,
					progressPaint);
		} 
		
		if (!TextUtils.isEmpty(valueStyle.getText())) {
			// The baseline is the centre plus half the value height minus the description height.
			// For example, heights 40 and 12 put it 8 px below the centre.
			canvas.drawText(valueStyle.getText(), 0, valueStyle.getText().length(), diameter / 2, diameter / 2 + valueStyle.getHeight()
					/ 2 - descStyle.getHeight() , valuePaint);
		} else {
			// no score: draw two short dashes instead of the value
			valuePaint.setStrokeWidth(valueStyle.getTextSize()/13.0F);
			canvas.drawLines(tickPoints, valuePaint);
		}
		canvas.drawColor(Color.TRANSPARENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Measure specs are ignored, so the view is always a square with sides of length diameter.
		setMeasuredDimension((int) diameter, (int) diameter);
	}

	/**
	 * A score of 0 leaves the current text unchanged. This keeps the null text that setScoreInfo
	 * sets for an empty score, so onDraw goes on drawing the dashes.
	 */
	private ArcProgressBar setScoreText(int score) {
		if (score != 0) {
			valueStyle.setText(String.valueOf(score));
		}
		return this;
	}

	/**
	 * Removing pending callbacks first keeps a repeated call from running two loops at once.
	 */
	public void startAnimation() {
		animProgress = 0;
		handler.removeCallbacks(this);
		handler.postDelayed(this, 2);
	}

	/**
	 * Jumps straight to the final frame. 100 / animMax is integer division, which is 1 for animMax
	 * 100. The sweep becomes maxScore / scoreRange of sweepAngle, so 300 of a 600 range over 270
	 * degrees gives 135, and the text becomes minScore + maxScore.
	 */
	public void updateProgress() {
		float offsetRateValue = 100 / animMax;
		progressSweep = (int) (((maxScore * offsetRateValue) / scoreRange) * sweepAngle);
		int score = (int) (minScore + maxScore * offsetRateValue);
		setScoreText(score);

		invalidate();
	}

	@Override
	public void run() {
		// The counter is checked before it is incremented, so the last frame uses 101/100 and the
		// cap below holds the number at minScore + maxScore. The next call finds 101 > 100 and
		// stops posting.
		if (animProgress <= animMax) {
			animProgress = animProgress + 1;
			// For example, at frame 50 with minScore 350 and maxScore 300 the rate is 0.5, which
			// gives score 500 and half of the final sweep.
			float offsetRateValue = animProgress / animMax;
			progressSweep = (int) (((maxScore * offsetRateValue) / scoreRange) * sweepAngle);
			int score = (int) (minScore + maxScore * offsetRateValue);
			if (score >= minScore + maxScore) {
				setScoreText(minScore +maxScore);
			} else {
				// Scores of zero or less become 0, which setScoreText ignores, so the text stays
				// as it was.
				setScoreText(score <= 0 ? 0 : score);
			}
			handler.postDelayed(this, 2);
			invalidate();
		} else {
			handler.removeCallbacks(this);
		}

	}

	/**
	 * Fills the fields that run and onDraw read, then either animates or jumps to the end. A null
	 * info changes nothing.
	 */
	public void setScoreInfo(CreditScoreInfo scoreInfo, boolean anim) {
		if (scoreInfo == null) {
			return;
		}
		maxScore = scoreInfo.getRealScores();
		scoreRange = scoreInfo.getRealScoresRange();

		minScore = scoreInfo._getMinScore();
		int scoreValue = scoreInfo._getScore();

		// A real score of zero or less means there is no score. The text becomes null so onDraw
		// draws dashes, and minScore is zeroed. With maxScore 0 every frame computes score 0,
		// which setScoreText skips, so the dashes stay.
		if (maxScore <= 0) {
			minScore = 0;
			scoreInfo.setHasExecuteAnim(false);
			

			valueStyle.setText(null);
			valueStyle.width = (int)(TextMeasure.measure(valueStyle.getTextSize(), valueStyle.getText(), true) * 1.25);
			valueStyle.setColor(DrawableUtil.getColor(getContext().getResources(),
					R.color.credit_agency_selected_null));
		} else {
			valueStyle.setText(String.valueOf(scoreValue));
			valueStyle.width = TextMeasure.measure(valueStyle.getTextSize(), valueStyle.getText(), true);
			// The stored width is the measured text width plus 20% extra.
			valueStyle.width += valueStyle.width * 0.2f;
			valueStyle.height = TextMeasure.measure(valueStyle.getTextSize(), valueStyle.getText(), false);
			valueStyle.setColor(Color.BLACK);
		}
		descStyle.setText(scoreInfo.getCompleteDesc());
		descStyle.width = TextMeasure.measure(descStyle.getTextSize(), descStyle.getText(), true);
		descStyle.height = TextMeasure.measure(descStyle.getTextSize(), descStyle.getText(), false);
		timeStyle.setText(TextUtils.isEmpty(scoreInfo.getAssessmentTime()) ?
				"" : getContext().getString(R.string.later_evaluation_time, scoreInfo.getAssessmentTime()));
		timeStyle.width = TextMeasure.measure(timeStyle.getTextSize(), timeStyle.getText(), true);
		timeStyle.height = TextMeasure.measure(timeStyle.getTextSize(), timeStyle.getText(), false);
		// 颜色
		if ("1".equals(scoreInfo.getLevel())) {
			progressColor = DrawableUtil.getColor(getContext().getResources(),
					R.color.credit_agency_selected_bad);
		} else if ("2".equals(scoreInfo.getLevel())) {
			progressColor = DrawableUtil.getColor(getContext().getResources(),
					R.color.credit_agency_selected_normal);
		} else if ("3".equals(scoreInfo.getLevel())) {
			progressColor = DrawableUtil.getColor(getContext().getResources(),
					R.color.credit_agency_selected_excellent);
		} else {
			progressColor = DrawableUtil.getColor(getContext().getResources(),
					R.color.credit_agency_selected_null);
		}

		// 更新view;
		valuePaint.setTextSize(valueStyle.getTextSize());
		timePaint.setTextSize(timeStyle.getTextSize());
		descPaint.setTextSize(descStyle.getTextSize());

		// The paints are refreshed from the styles because onDraw draws with the paints. The
		// description paint takes the level colour.
		valuePaint.setColor(valueStyle.getColor());
		descPaint.setColor(progressColor);
		timePaint.setColor(DrawableUtil.getColor(getContext().getResources(),
				R.color.credit_agency_selected_null));
		if (anim) {
			startAnimation();
		} else {
			updateProgress();
		}
	}

	/**
	 * Converts dp to pixels for this display, dropping the fraction.
	 */
	private int dipToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
