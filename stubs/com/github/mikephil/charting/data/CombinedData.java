// Stand-in for MPAndroidChart's CombinedData: line and bar data shown together in one CombinedChart.
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;

    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        barData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    /** Rebuilds the list of all sets from the bar and line data and recomputes their ranges. */
    @Override
    public void notifyDataChanged() {
        dataSets.clear();
        if (barData != null) {
            barData.notifyDataChanged();
            dataSets.addAll(barData.getDataSets());
        }
        if (lineData != null) {
            lineData.notifyDataChanged();
            dataSets.addAll(lineData.getDataSets());
        }
    }
}
