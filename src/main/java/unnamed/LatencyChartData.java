/*
 * Turns a list of latency samples into chart series for a CombinedChart: the constructor walks the
 * list once, filling bar entries with clamped dbm, line entries with bandwidth, latency entries
 * through addLatencyEntry and network-change markers, and joins the labelled samples' last
 * measurement period ids into the description. The build methods then only wrap these prepared
 * lists into data sets, so the constructor must finish first and the lists are never rebuilt.
 */
package unnamed;

import android.content.Context;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The chart data of a list of samples (the live diagram's or a result's): x is the position in the
 * list, labelled with the sample numbers it covers, counted back from historyOffset.
 */
public final class LatencyChartData extends ChartDataBase {

    public final String description;
    public final ArrayList<Entry> barEntries;
    public final ArrayList<Entry> lineEntries;
    public final ArrayList<List<Entry>> latencyLabels;
    public final ArrayList<Entry> changeMarkers;

    public LatencyChartData(CombinedChart chart, Context context, List<LatencySample> historicalEntries, int historyOffset) {
        super(context, chart, historyOffset);
        this.barEntries = new ArrayList<>();
        this.lineEntries = new ArrayList<>();
        this.latencyLabels = new ArrayList<>();
        this.changeMarkers = new ArrayList<>();

        // First pass: the total number of samples covered by all entries, and the number of
        // labelled entries, which describePeriods receives as columnCount.
        int totalSkipped = 0;
        int columnCount = 0;
        for (LatencySample sample : historicalEntries) {
            totalSkipped += sample.count;
            if (sample.hasLabel()) {
                columnCount++;
            }
        }

        // Starts the labels so that the last one ends at historyOffset; e.g. historyOffset 100 and
        // counts 1, 3, 0, 1 give a start of 95 and labels 96, 97-99, empty, 100.
        int syntheticIndexOffset = historyOffset - totalSkipped;
        LinkedHashSet<Long> latencyLabelValues = new LinkedHashSet<>();
        StringBuilder builder = new StringBuilder();

        int syntheticIndex = 0;
        // Precondition: the list is non-empty, as get(0) throws otherwise. Seeding from the first
        // sample's zero bandwidth means a leading disconnected sample gets no marker when its
        // bandwidth is zero.
        boolean lastChanged = (historicalEntries.get(0).bandwidth == 0.0F);
        LatencySample prevSample = null;
        for (LatencySample curEntry : historicalEntries) {
            String indexLabel;
            // A labelled sample gets a text marker and a description entry; only unlabelled ones
            // can get a KIND_WIFI_LOST marker, and only at the start of a run of disconnected
            // samples.
            if (curEntry.hasLabel()) {
                int lastIndex = curEntry.periods.size() - 1;
                builder.append(curEntry.periods.get(lastIndex).measurementPeriodId).append(',');
                String labelText = LatencySample.describePeriods(context, curEntry.periods, latencyLabelValues, curEntry.periodIndex, columnCount);
                ChartDataBase.TextLabel textLabel = new ChartDataBase.TextLabel(labelText, 0);
                changeMarkers.add(new Entry(syntheticIndex, 0.0F, textLabel));
            } else if (curEntry.disconnected && !lastChanged) {
                ChartDataBase.EmptyLabel emptyLabel = new ChartDataBase.EmptyLabel(null, KIND_WIFI_LOST);
                changeMarkers.add(new Entry(syntheticIndex, 0.0F, emptyLabel));
            }

            if (curEntry.count == 1) {
                indexLabel = String.valueOf(++syntheticIndexOffset);
            } else if (curEntry.count > 1) {
                syntheticIndexOffset++;
                indexLabel = syntheticIndexOffset + "-" + (syntheticIndexOffset + (curEntry.count - 1));
                syntheticIndexOffset += (curEntry.count - 1);
            } else {
                indexLabel = "";
            }

            ChartDataBase.ValueLabel valueLabel = new ChartDataBase.ValueLabel(indexLabel, curEntry.frequencyBand);
            // The same label object is shared by this sample's bar and line entries, so marks
            // applies to both.
            valueLabel.marks = curEntry.markCount;
            // dbm is clamped to the range [-100, 0]
            this.barEntries.add(new Entry(syntheticIndex, Math.min(0, Math.max(-100, curEntry.dbm)), valueLabel));
            this.lineEntries.add(new Entry(syntheticIndex, curEntry.bandwidth, valueLabel));

            String tooltipText = curEntry.latency + " ms";
            ChartDataBase.ValueLabel tooltipLabel = new ChartDataBase.ValueLabel(indexLabel, curEntry.frequencyBand, tooltipText);
            // latencyLabels is filled only here, through addLatencyEntry, which also gets the
            // previous sample's latency, or null for the first sample.
            this.addLatencyEntry(this.latencyLabels, curEntry.latency,
                    prevSample != null ? Long.valueOf(prevSample.latency) : null, syntheticIndex, tooltipLabel);

            lastChanged = curEntry.disconnected;
            // describePeriods always receives the previous sample's period ids. The first sample
            // gets an empty set.
            latencyLabelValues = curEntry.periodIds;
            prevSample = curEntry;
            syntheticIndex++;
        }

        int reportLength = builder.length();
        // Drops the trailing comma; with no labelled samples the description stays empty.
        if (reportLength > 0) {
            builder.deleteCharAt(reportLength - 1);
        }

        this.description = builder.toString();
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public BarDataSet createBarData() {
        return createChartData(this, this.barEntries, true);
    }

    @Override
    public ArrayList<LineDataSet> buildLatencyDataSets() {
        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        ArrayList<List<Entry>> latencyLabels = this.latencyLabels;
        int index = 0;
        // One line data set per list in latencyLabels, each built on a prepared LineDataSet,
        // unlike the speed set, which passes null.
        for (int sz = latencyLabels.size(); index < sz; ++index) {
            List<Entry> entries = this.latencyLabels.get(index);
            LineDataSet latencySet = new LineDataSet(entries, "LATENCY DATA");
            dataSets.add(buildDataSet(latencySet, "LATENCY DATA", 2131100693, 2131100805, entries, true, false));
        }

        return dataSets;
    }

    @Override
    public ChangeDataSet buildChangeDataSet() {
        ArrayList<Entry> markers = this.changeMarkers;
        ChangeDataSet changeSet = new ChangeDataSet(markers, "NETWORK CHANGES");
        // Markers carry y 0 and are plotted against the right axis without value text.
        changeSet.setDrawValues(false);
        changeSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        return changeSet;
    }

    @Override
    public LineDataSet buildSpeedDataSet() {
        return buildDataSet(null, "SPEED DATA", 2131100810, 2131099708, this.lineEntries, false, true);
    }

}
