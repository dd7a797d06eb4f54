/*
 * Lets the renderer read, and callers replace, the chart's MyLineChartData.
 */
package lecho.lib.hellocharts.provider;

import lecho.lib.hellocharts.model.MyLineChartData;

public interface MyLineChartDataProvider {
	public MyLineChartData getLineChartData();
	
	
	public void setMyLineChartData(MyLineChartData mylinechartData);
	

}
