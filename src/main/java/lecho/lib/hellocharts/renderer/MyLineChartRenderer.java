/*
 * Draws line charts whose points are wind-direction icons with short direction labels. Each call
 * reads the lines afresh from the data provider. draw() strokes every line that has lines enabled
 * into an offscreen bitmap sized in onChartSizeChanged, then copies it onto the view canvas, while
 * drawUnclipped() draws the points straight onto the view canvas. onChartSizeChanged and
 * onChartDataChanged inset the content rect by the largest point margin, and
 * onChartViewportChanged sets both viewports to the data bounds. A point's Y value packs a plotted
 * number and a trailing direction digit: drawPoints plots the leading characters and drawPoint
 * maps the last digit to an icon and label.
 */
package lecho.lib.hellocharts.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;

import lecho.lib.hellocharts.R;
import lecho.lib.hellocharts.model.MyBitmap;
import lecho.lib.hellocharts.model.MyLine;
import lecho.lib.hellocharts.model.MyLineChartData;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.provider.MyLineChartDataProvider;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.Chart;

public class MyLineChartRenderer extends AbstractChartRenderer {

	/**
	 * Offsets in dp, converted with the screen density in drawPoint: the icon's top-left corner
	 * sits IMGMAGIN left of and IMGHEIGHT above the point, the label sits TEXTMAGIN left and
	 * above, and TEXTSIZA is the label size.
	 */
	private static final int IMGMAGIN =8;
	private static final int IMGHEIGHT = 8;
	private static final int TEXTMAGIN = 6;
	private static final int TEXTSIZA = 10;
	
	private static final int MODE_DRAW = 0;
	/**
	 * drawPoints accepts only MODE_DRAW and throws IllegalStateException for this mode.
	 */
	private static final int MODE_HIGHLIGHT = 1;
	private static final float LINE_SMOOTHNESS = 0.16f;
	private static final int DEFAULT_LINE_STROKE_WIDTH_DP = 3;
	private static final int DEFAULT_TOUCH_TOLERANCE_MARGIN_DP = 4;
	private MyLineChartDataProvider dataProvider;

	private int touchToleranceMargin;
	private float baseValue;
    
	/**
	 * Tolerance of 2 dp in pixels passed to isWithinContentRect, so points just outside the
	 * content rect are still drawn.
	 */
	private int checkPrecision;
     //风向图标
	 private int[] imgs = {R.drawable.dong,R.drawable.nan,R.drawable.xi,R.drawable.bei,R.drawable.dongnan,R.drawable.dongbei,R.drawable.xinan,R.drawable.xibei};
	/**
	 * Shared by all lines; drawPath resets it after each line so segments never carry over to the
	 * next one.
	 */
	private Path path = new Path();
	private Paint linePaint = new Paint();
	private Paint pointPaint = new Paint();
	private Paint textPaint=new Paint();
	private Canvas softwareCanvas = new Canvas();//组bitmap的画布
	/**
	 * Stays null until the chart first gets a positive size; until then draw renders lines
	 * straight onto the view canvas.
	 */
	private Bitmap softwareBitmap;//这个bitmap对象画上风向图片以后作为drawBitmap上下文的参数
	
	/**
	 * Reused buffer that calculateMaxViewport fills and onChartViewportChanged hands to the
	 * computator.
	 */
	private Viewport tempMaximumViewport = new Viewport();
	
	/**
	 * Needed to load the direction icons from resources in drawPoint.
	 */
	Context context = null;
	public MyLineChartRenderer(Context context, Chart chart,
			MyLineChartDataProvider dataProvider) {
		super(context, chart);
		this.dataProvider = dataProvider;
		this.context = context;
		touchToleranceMargin = ChartUtils.dp2px(density,
				DEFAULT_TOUCH_TOLERANCE_MARGIN_DP);
		linePaint.setAntiAlias(true);//抗锯齿
		linePaint.setStyle(Paint.Style.STROKE);//空心
		linePaint.setStrokeCap(Paint.Cap.ROUND);//绘制直线头部的形状，为圆形
		// Only a starting value; prepareLinePaint replaces the width per line from
		// MyLine.getStrokeWidth().
		linePaint.setStrokeWidth(ChartUtils.dp2px(density,
				DEFAULT_LINE_STROKE_WIDTH_DP));//线宽为3dp

		pointPaint.setAntiAlias(true);//抗锯齿
		pointPaint.setStyle(Paint.Style.FILL);//实心
		
		textPaint.setAntiAlias(true);//抗锯齿
		textPaint.setStyle(Paint.Style.FILL);//实心

		checkPrecision = ChartUtils.dp2px(density, 2);//数据显示精度为2dp
	}
	
	@Override
	public void onChartSizeChanged() {
		// The margin depends on the current lines' point radii, so both this and
		// onChartDataChanged reapply the inset to keep edge points inside the drawing area.
		int margin = calculateContentRectInternalMargin();//数据边边放点
		computator.insetContentRectByInternalMargins(margin, margin, margin,
				margin);
		// Bitmap.createBitmap throws for a zero width or height, so the bitmap is only created
		// once the chart has a real size; it covers the full chart, not the inset content rect.
		if(computator.getChartWidth()>0 && computator.getChartHeight()>0){
			softwareBitmap = Bitmap.createBitmap(computator.getChartWidth(), computator.getChartHeight(), Bitmap.Config.ARGB_8888);//建一个位图用于画风向箭头
			softwareCanvas.setBitmap(softwareBitmap);//绑定这个画布
		}
	}

	@Override
	public void onChartDataChanged() {
		super.onChartDataChanged();
		int margin = calculateContentRectInternalMargin();//图表放个点
		computator.insetContentRectByInternalMargins(margin, margin, margin,
				margin);
		// The base value is read on each data change, and the viewport is then recomputed from the
		// new points.
		MyLineChartData data = dataProvider.getLineChartData();
		baseValue = data.getBaseValue();
		onChartViewportChanged();
	}
	
	@Override
	public void onChartViewportChanged() {
		// When enabled, both the maximum and current viewports are reset to the data bounds, so
		// any zoom or scroll is discarded.
		if (isViewportCalculationEnabled) {
			calculateMaxViewport();//视图设置
			computator.setMaxViewport(tempMaximumViewport);
			computator.setCurrentViewport(computator.getMaximumViewport());
		}
	}

	@Override
	public void draw(Canvas canvas) {
		MyLineChartData data = dataProvider.getLineChartData();
	    
		Canvas drawCanvas;
		if(softwareBitmap != null){
			drawCanvas = softwareCanvas;
			// CLEAR mode makes every pixel transparent whatever the color, wiping the previous
			// frame from the reused bitmap.
			drawCanvas.drawColor(Color.BLUE, PorterDuff.Mode.CLEAR);
		}else{
			drawCanvas = canvas;
		}
		
		for (MyLine line : data.getLines()) {//每一条线，没条线就一种颜色
			if (line.hasLines()) {//这条线具有内容
				drawPath(drawCanvas, line);
			}
		}
		// Copied at the origin because the bitmap spans the whole chart area.
		if(softwareBitmap != null){
			canvas.drawBitmap(softwareBitmap, 0, 0, null);
		}
	}

	@Override
	public void drawUnclipped(Canvas canvas) {
		MyLineChartData data = dataProvider.getLineChartData();
		int lineIndex = 0;
		for (MyLine line : data.getLines()) {//每一条线，没条线就一种颜色
			// Points are drawn directly on the view canvas, not through the offscreen bitmap.
			if (checkIfShouldDrawPoints(line)) {
				drawPoints(canvas, line, lineIndex, MODE_DRAW);
			}
			lineIndex++;
		}
	}

	private boolean checkIfShouldDrawPoints(MyLine line) {//是否需要画点
		// With one value drawPath emits only a moveTo, which draws nothing, so a lone point is
		// drawn even when hasPoints is false.
		return line.hasPoints() || line.getValues().size() == 1;
	}


	@Override
	public boolean checkTouch(float touchX, float touchY) {
		// Clears the previous selection; the answer comes from isTouched() on the selection state
		// held by the superclass.
		selectedValue.clear();
		MyLineChartData data = dataProvider.getLineChartData();
		int lineIndex = 0;
		for (MyLine line : data.getLines()) {//每一条线，没条线就一种颜色
			if (checkIfShouldDrawPoints(line)) {
				ChartUtils.dp2px(density, line.getPointRadius());
				int valueIndex = 0;
				for (MyBitmap pointValue : line.getValues()) {
					computator.computeRawX(pointValue.getX());
					computator.computeRawY(pointValue.getY());
					valueIndex++;
				}
			}
			lineIndex++;
		}
		return isTouched();
	}

	private void calculateMaxViewport() {
		// Bounds start from sentinel values, then left/right follow each point's X and bottom/top
		// each point's Y across all lines.
		tempMaximumViewport.set(Float.MAX_VALUE, Float.MIN_VALUE,
				Float.MIN_VALUE, Float.MAX_VALUE);
		MyLineChartData data = dataProvider.getLineChartData();
		for (MyLine line : data.getLines()) {//每一条线，没条线就一种颜色
			for (MyBitmap pointValue : line.getValues()) {
				System.out.println("calculateMaxViewport()===:"+pointValue
						.getX());
				if (pointValue.getX() < tempMaximumViewport.left) {
					tempMaximumViewport.left = pointValue.getX();
				}
				
				if (pointValue.getX() > tempMaximumViewport.right) {
					tempMaximumViewport.right = pointValue.getX();
				}

				if (pointValue.getY() < tempMaximumViewport.bottom) {
					tempMaximumViewport.bottom = pointValue.getY();
				}

				if (pointValue.getY() > tempMaximumViewport.top) {
					tempMaximumViewport.top = pointValue.getY();
				}
			}
		}
	}

	private int calculateContentRectInternalMargin() {
		// Takes the largest pointRadius + 4 dp among lines that draw points and converts it to
		// pixels; with no such line the margin is 0. Example: radii 4 and 6 give max(8, 10) = 10
		// dp, about 20 px at density 2.
		int contentAreaMargin = 0;
		MyLineChartData data = dataProvider.getLineChartData();
		for (MyLine line : data.getLines()) {//每一条线，没条线就一种颜色
			if (checkIfShouldDrawPoints(line)) {
				int pointRadius = line.getPointRadius()
						+ DEFAULT_TOUCH_TOLERANCE_MARGIN_DP;
				if (pointRadius > contentAreaMargin) {
					contentAreaMargin = pointRadius;
				}
			}
		}
		return ChartUtils.dp2px(density, contentAreaMargin);
	}

	private void drawPath(Canvas canvas, MyLine line) {
		prepareLinePaint(line);//在这里设置线的颜色
		int valueIndex = 0;
		for (MyBitmap pointValue : line.getValues()) {//同一条线不同的点(纵坐标的刻度)
			// Values are joined with straight segments in list order, so the line follows the
			// list, not increasing X.
			float rawValueX = computator.computeRawX(pointValue.getX());
			float rawValueY = computator.computeRawY(pointValue.getY());
			if (valueIndex == 0) {
				path.moveTo(rawValueX, rawValueY);
			} else {
				path.lineTo(rawValueX, rawValueY);
			}
			valueIndex++;
		}

		canvas.drawPath(path, linePaint);//最终是在这里画线

		path.reset();
	}


	private void prepareLinePaint(MyLine line) {
		linePaint.setStrokeWidth(ChartUtils.dp2px(density,
				line.getStrokeWidth()));
		linePaint.setColor(line.getColor());
		// A null path effect from the line also clears any effect left on the shared paint by the
		// previous line.
		linePaint.setPathEffect(line.getPathEffect());
	}
	
	
	
	private void drawPoints(Canvas canvas, MyLine line, int lineIndex,
			int mode) {
		pointPaint.setColor(line.getPointColor());//点的颜色，如果没有特别指定，就默认等于线的颜色
		
		// reset() drops earlier settings before the white color and 10 dp size are applied again
		// for this line.
		textPaint.reset();
		textPaint.setColor(ChartUtils.COLOR_WHITE);
		textPaint.setTextSize(ChartUtils.dp2px(density, TEXTSIZA));
		int valueIndex = 0;
		for (MyBitmap pointValue : line.getValues()) {
			float X =pointValue.getX();//获取X 的数据
			float Y = pointValue.getY();//获取风向的数据
			// Only the first three characters of Y are plotted; the last digit is left for
			// drawPoint. Example: Y = 12.5 gives "12.", which parses to 12.0.
			float TempY = Float.parseFloat(new StringBuilder(Y + "").toString().substring(0,3));//除掉风级
			float rawValueX = computator.computeRawX(X);//conputator进行的是窗口中数据的缩放，旋转，平移矩阵变换
			float rawValueY = computator.computeRawY(TempY);
			System.out.println("风向bitmap:"+rawValueY);
			// Points lying outside the content rect by more than checkPrecision are skipped.
			if (computator.isWithinContentRect(rawValueX, rawValueY,
					checkPrecision)) {//rawValueX, rawValueY这个点在content框内
				if (MODE_DRAW != mode) {
					throw new IllegalStateException("Cannot process points in mode: " + mode);
				}
				drawPoint(canvas, line, pointValue, rawValueX, rawValueY);
			}
			valueIndex++;
		}
	}

	private void drawPoint(Canvas canvas, MyLine line, MyBitmap pointValue,
			float rawX, float rawY) {
		// Offsets are converted from dp to pixels on every point.
		int textmagin = ChartUtils.dp2px(density, TEXTMAGIN);
		int imgmagin = ChartUtils.dp2px(density, IMGMAGIN);
		int imgheight = ChartUtils.dp2px(density, IMGHEIGHT);
		if (ValueShape.CIRCLE.equals(line.getShape())) {//CIRCLE
			String str=pointValue.getY()+"";
			System.out.println("str:"+str);
			System.out.println("str的长度:"+str.length());
			// The direction code is the last character of Y's text: "3.5" and "12.5" both yield 5.
			// Any other text length leaves it at 0, which draws the east icon.
			int fengxiang =0;
			if(str.length()==3)		
		    fengxiang= Integer.parseInt(str.trim().substring(2, 3));//切分出正确的风向数据
			
			if(str.length()==4){
				fengxiang=Integer.parseInt(str.trim().substring(3,4));
			}
		    	int valueIndex = 0;
		    	String textfengxiang = null;
		    	Bitmap iconbit = null;
		    	
					for (MyBitmap bitmap : line.getValues()) {
						// Codes 0 and 1 both map to east. Codes 2 to 8 follow the imgs order; 9 has no
						// direction, so nothing is drawn for it.
						switch (fengxiang) {
						case 0:
							iconbit = BitmapFactory.decodeResource(context.getResources(), imgs[0]);
							textfengxiang="东";
							System.out.println("iconbit.getWidth():"+iconbit.getWidth());
							System.out.println("iconbit.getHeight():"+iconbit.getHeight());
							break;
						case 1:
							iconbit = BitmapFactory.decodeResource(context.getResources(), imgs[0]);
							textfengxiang="东";
							System.out.println("iconbit.getWidth():"+iconbit.getWidth());
							System.out.println("iconbit.getHeight():"+iconbit.getHeight());
							break;
						case 2:
							iconbit = BitmapFactory.decodeResource(context.getResources(), imgs[1]);
							textfengxiang="南";
							break;
						case 3:
							iconbit = BitmapFactory.decodeResource(context.getResources(), imgs[2]);
							textfengxiang="西";
							break;
						case 4:
							iconbit = BitmapFactory.decodeResource(context.getResources(), imgs[3]);
							textfengxiang="北";
							break;
						case 5:
							iconbit = BitmapFactory.decodeResource(context.getResources(), imgs[4]);
							textfengxiang="东南";
							break;
						case 6:
							iconbit = BitmapFactory.decodeResource(context.getResources(), imgs[5]);
							textfengxiang="东北";
							break;
						case 7:
							iconbit = BitmapFactory.decodeResource(context.getResources(), imgs[6]);
							textfengxiang="西南";
							break;
						case 8:
							iconbit = BitmapFactory.decodeResource(context.getResources(), imgs[7]);
							textfengxiang="西北";
							break;
						default:
							return;
						}
					
					// The icon's top-left corner is offset 8 dp left of and 8 dp above the point.
					canvas.drawBitmap(iconbit,rawX-imgmagin,rawY-imgheight,pointPaint);
					valueIndex++;
					}
					
					// The label is drawn once, after the loop, with its left edge 6 dp left of the
					// point and its baseline 6 dp above it.
					canvas.drawText(textfengxiang, rawX-textmagin, rawY-textmagin, textPaint);					
		} else {
			// Only CIRCLE is supported; any other shape stops drawing with an exception.
			throw new IllegalArgumentException("Invalid point shape: " + line.getShape()); 
		}
	}

}
