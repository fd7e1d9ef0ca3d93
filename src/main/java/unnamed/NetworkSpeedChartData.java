/*
 * Chart data for a CombinedChart built from a SampleSource. The constructor passes a
 * LabelBuilderCallback to source.load, and that callback fills the entry lists and the
 * description. The getters then wrap those lists into bar, line and marker data sets for the
 * chart.
 */
package unnamed;

import android.content.Context;

import com.github.mikephil.charting.charts.CombinedChart;

import java.util.ArrayList;
import java.util.List;

public final class NetworkSpeedChartData extends ChartDataBase {
    public final ArrayList latencyEntries;
    public final ArrayList speedEntries;
    public final ArrayList latencySeries;
    public final ArrayList networkEntries;
    public String description = "";

    public NetworkSpeedChartData(CombinedChart combinedChart, Context context, SampleSource source) {
        super(context, combinedChart);
        this.latencyEntries = new ArrayList();
        this.speedEntries = new ArrayList();
        this.networkEntries = new ArrayList();
        this.latencySeries = new ArrayList();
        // Runs last, after every list has been created, because the callback writes into them
        // directly.
        source.load(context, new LabelBuilderCallback(source, this, context), true);
    }

    @Override
    public final String getLabel() {
        return this.description;
    }

    @Override
    public final r43 getDataSet() {
        return ChartDataBase.buildBarData(this, this.latencyEntries, false);
    }

    @Override
    public final ArrayList getLatencyEntries() {
        // Builds one line data set per list in latencySeries, so the result is empty when no
        // series was appended.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = this.latencySeries;
        int size = arrayList2.size();
        for (int i = 0; i < size; i++) {
            List list = (List) arrayList2.get(i);
            s43 lineDataSet = new s43(list, "LATENCY DATA");
            lineDataSet.L = false;
            arrayList.add(buildLineData(lineDataSet, "LATENCY DATA", 2131100693, 2131100805, list, true, false, false));
        }
        return arrayList;
    }

    @Override
    public final ChangeDataSet getNetworkMarker() {
        ArrayList entries = this.networkEntries;
        // A new data set is built on each call, with values hidden and tied to the right axis.
        ChangeDataSet changeDataSet = new ChangeDataSet(entries, "NETWORK CHANGES");
        changeDataSet.drawValues = false;
        changeDataSet.axisSide = ValueAxis.Side.RIGHT;
        return changeDataSet;
    }

    @Override
    public final r43 getSpeedEntries() {
        return buildLineData(null, "SPEED DATA", 2131100810, 2131099708, this.speedEntries, false, true, false);
    }
}
