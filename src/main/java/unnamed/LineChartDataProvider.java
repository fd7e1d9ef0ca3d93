/*
 * Chart data view that also supplies its line chart data.
 */
package unnamed;

public interface LineChartDataProvider extends ChartDataView {
  LineChartData getLineData();
}
