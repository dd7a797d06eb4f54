package lecho.lib.hellocharts.model;

import android.graphics.PathEffect;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.LineChartValueFormatter;
import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.util.ChartUtils;

/**
 * A line of MyBitmap points plus the style used to draw it. Most setters return this so calls can
 * be chained.
 */
public class MyLine {

	/**
	 * Default color(if no-one will be set).
	 */
	public static final int UNINITIALIZED = 0;
	/**
	 * Default alpha value(0-255) for area under line, see {@link #setAreaTransparency(int)}.
	 */
	private static final int DEFAULT_AREA_TRANSPARENCY = 64;
	/**
	 * Default stroke width for line that connects points, can be changed by {@link #setStrokeWidth(int)}.
	 */
	private static final int DEFAULT_LINE_STROKE_WIDTH_DP = 1;
	/**
	 * Default radius of points that lie on the line, can be changed by {@link #setPointRadius(int)}
	 */
	private static final int DEFAULT_POINT_RADIUS_DP = 4;

	/**
	 * Color of line.
	 */
	private int color = UNINITIALIZED;
	/**
	 * Use this if you want to have diffrent color for line and points.
	 */
	private int pointColor = UNINITIALIZED;
	/**
	 * Use to draw color for shape outline.
	 */
	private int darkenColor = ChartUtils.DEFAULT_DARKEN_COLOR;
	/**
	 * Value between 0-255.
	 */
	private int areaTransparency = DEFAULT_AREA_TRANSPARENCY;
	/**
	 * Width of line.
	 */
	private int strokeWidth = DEFAULT_LINE_STROKE_WIDTH_DP;
	/**
	 * Radius in DP that determines the size of points for line.
	 */
	private int pointRadius = DEFAULT_POINT_RADIUS_DP;
	/**
	 * If true points will be marked on the line.
	 */
	private boolean hasPoints = true;
	/**
	 * If true line for this set will be used, otherwise only points, default is true;
	 */
	private boolean hasLines = true;
	/**
	 * Default is false.
	 */
	private boolean hasLabels = false;
	/**
	 * Labels only for the selected value; excludes {@link #hasLabels}.
	 */
	private boolean hasLabelsOnlyForSelected = false;
	/**
	 * Excludes {@link #isSquare}.
	 */
	private boolean isCubic = false;
	/**
	 * Excludes {@link #isCubic}.
	 */
	private boolean isSquare = false;
	private boolean isFilled = false;
	/**
	 * Line values.
	 */
	private List<MyBitmap> values = new ArrayList<MyBitmap>();
	/**
	 * Shape of point that will be draw.
	 */
	private ValueShape shape = ValueShape.CIRCLE;
	/**
	 * Define line path effect, by default it's null.
	 */
	private PathEffect pathEffect;
	/**
	 * Formatter for values.
	 */
	private LineChartValueFormatter formatter = new SimpleLineChartValueFormatter();

	public MyLine() {
		
	}

	public MyLine(List<MyBitmap> values) {
		this.setValues(values);
	}

	/**
	 * Copies every style field. The point list is rebuilt from new MyBitmap objects, so adding or
	 * removing points on one line leaves the other's list alone. pathEffect and formatter are
	 * shared by reference.
	 */
	public MyLine(MyLine line) {
		this.color = line.color;
		this.pointColor = line.pointColor;
		this.darkenColor = line.darkenColor;
		this.areaTransparency = line.areaTransparency;
		this.strokeWidth = line.strokeWidth;
		this.pointRadius = line.pointRadius;
		this.hasPoints = line.hasPoints;
		this.hasLines = line.hasLines;
		this.hasLabels = line.hasLabels;
		this.hasLabelsOnlyForSelected = line.hasLabelsOnlyForSelected;
		this.isSquare = line.isSquare;
		this.isCubic = line.isCubic;
		this.isFilled = line.isFilled;
		this.shape = line.shape;
		this.pathEffect = line.pathEffect;
		this.formatter = line.formatter;

		for (MyBitmap pointValue : line.values) {
			this.values.add(new MyBitmap(pointValue));
		}
	}

	/**
	 * Passes the same scale to every point in list order. With no points this does nothing.
	 */
	public void update(float scale) {
		for (MyBitmap value : values) {
			value.update(scale);
		}
	}

	public void finish() {
		for (MyBitmap value : values) {
			value.finish();
		}
	}

	/**
	 * Returns the live list, not a copy, so changes made through it change this line.
	 */
	public List<MyBitmap> getValues() {
		return values;
	}

	/**
	 * Null becomes a new empty list, so values is never null. A non-null list is kept as given,
	 * not copied, so the caller still shares it.
	 */
	public void setValues(List<MyBitmap> values) {
		if (null == values) {
			this.values = new ArrayList<MyBitmap>();
		} else {
			this.values = values;
		}
	}

	public int getColor() {
		return color;
	}

	public MyLine setColor(int color) {
		this.color = color;

		// Darken color follows line color until a point color is set
		if (UNINITIALIZED == this.pointColor) {
			this.darkenColor = ChartUtils.darkenColor(this.color);
		}

		return this;
	}

	public int getPointColor() {
		// UNINITIALIZED (0) means no point color was set, so points take the line color. A point
		// color of 0 therefore reads back as the line color.
		return (UNINITIALIZED == pointColor) ? color : pointColor;
	}

	/**
	 * Passing UNINITIALIZED clears the point color, and darkenColor goes back to following the
	 * line color.
	 */
	public MyLine setPointColor(int pointColor) {
		this.pointColor = pointColor;
		if (UNINITIALIZED == this.pointColor) {
			this.darkenColor = ChartUtils.darkenColor(this.color);
		} else {
			this.darkenColor = ChartUtils.darkenColor(this.pointColor);
		}
		return this;
	}

	public int getDarkenColor() {
		return darkenColor;
	}

	public int getAreaTransparency() {
		return areaTransparency;
	}

	public MyLine setAreaTransparency(int areaTransparency) {
		this.areaTransparency = areaTransparency;
		return this;
	}

	public int getStrokeWidth() {
		return strokeWidth;
	}

	public MyLine setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
		return this;
	}

	public boolean hasPoints() {
		return hasPoints;
	}

	public MyLine setHasPoints(boolean hasPoints) {
		this.hasPoints = hasPoints;
		return this;
	}

	public boolean hasLines() {
		return hasLines;
	}

	public MyLine setHasLines(boolean hasLines) {
		this.hasLines = hasLines;
		return this;
	}

	public boolean hasLabels() {
		return hasLabels;
	}

	public MyLine setHasLabels(boolean hasLabels) {
		this.hasLabels = hasLabels;
		// Turning labels on clears hasLabelsOnlyForSelected so the two stay exclusive. Turning
		// them off leaves the other flag as it was.
		if (hasLabels) {
			this.hasLabelsOnlyForSelected = false;
		}
		return this;
	}

	public boolean hasLabelsOnlyForSelected() {
		return hasLabelsOnlyForSelected;
	}

	public MyLine setHasLabelsOnlyForSelected(boolean hasLabelsOnlyForSelected) {
		this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
		// Turning this on clears hasLabels. Turning it off leaves hasLabels as it was.
		if (hasLabelsOnlyForSelected) {
			this.hasLabels = false;
		}
		return this;
	}

	public int getPointRadius() {
		return pointRadius;
	}

	public MyLine setPointRadius(int pointRadius) {
		this.pointRadius = pointRadius;
		return this;
	}

	public boolean isCubic() {
		return isCubic;
	}

	/**
	 * Enabling cubic disables square.
	 * 
	 * @param isCubic
	 */
	public MyLine setCubic(boolean isCubic) {
		this.isCubic = isCubic;
		if (this.isSquare) {
			this.isSquare = false;
		}
		return this;
	}

	public boolean isSquare() {
		return isSquare;
	}

	/**
	 * Enabling square disables cubic.
	 * 
	 * @param isSquare
	 */
	public MyLine setSquare(boolean isSquare) {
		this.isSquare = isSquare;
		if (this.isCubic) {
			this.isCubic = false;
		}
		return this;
	}

	public boolean isFilled() {
		return isFilled;
	}

	public MyLine setFilled(boolean isFilled) {
		this.isFilled = isFilled;
		return this;
	}

	public ValueShape getShape() {
		return shape;
	}

	public MyLine setShape(ValueShape shape) {
		this.shape = shape;
		return this;
	}

	public PathEffect getPathEffect() {
		return pathEffect;
	}

	/**
	 * Set path effect for line.
	 * 
	 * @param pathEffect
	 */
	public void setPathEffect(PathEffect pathEffect) {
		// Returns void, unlike the other setters, so it cannot be chained.
		this.pathEffect = pathEffect;
	}

	public LineChartValueFormatter getFormatter() {
		return formatter;
	}

	public MyLine setFormatter(LineChartValueFormatter formatter) {
		// Keep the current formatter if null
		if (null != formatter) {
			this.formatter = formatter;
		}
		return this;
	}

	@Override
	public String toString() {
		// Lists only the points, not the style fields.
		return "Line [values=" + values + "]";
	}
}
