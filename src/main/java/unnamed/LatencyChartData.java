package unnamed;

import android.content.Context;

import com.github.mikephil.charting.charts.CombinedChart;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class LatencyChartData extends ChartDataBase {

    public final String description;
    public final ArrayList<im1> barEntries;
    public final ArrayList<im1> lineEntries;
    public final ArrayList<List<im1>> latencyLabels;
    public final ArrayList<ChartEntry> changeMarkers;

    public LatencyChartData(CombinedChart chart, Context context, List<LatencySample> historicalEntries, int historyOffset) {
        super(context, chart);
        this.barEntries = new ArrayList<>();
        this.lineEntries = new ArrayList<>();
        this.latencyLabels = new ArrayList<>();
        this.changeMarkers = new ArrayList<>();

        // totalSkipped sums units across all samples, and columnCount counts the labelled ones.
        // Both are needed before the main pass.
        int totalSkipped = 0;
        int columnCount = 0;
        for (LatencySample sample : historicalEntries) {
            totalSkipped += sample.units;
            if (sample.hasLabel()) {
                columnCount++;
            }
        }

        // Ranges are numbered back from historyOffset so the last one ends there. Example:
        // historyOffset 10 and units 1, 3, 2 give a start of 4, then labels "5", "6-8", "9-10".
        int syntheticIndexOffset = historyOffset - totalSkipped;
        LinkedHashSet<Long> latencyLabelValues = new LinkedHashSet<>();
        StringBuilder builder = new StringBuilder();

        int syntheticIndex = 0;
        // An empty list throws here. A first sample with value 0 counts as already changed, so it
        // gets no change marker.
        boolean lastChanged = (historicalEntries.get(0).value == 0.0F);
        LatencySample prevSample = null;
        for (LatencySample curEntry : historicalEntries) {
            String indexLabel;
            if (curEntry.hasLabel()) {
                // A labelled sample must have at least one entry in samples. Its last value is
                // added to the comma-separated description.
                int lastIndex = curEntry.samples.size() - 1;
                builder.append(curEntry.samples.get(lastIndex).value).append(',');
                String labelText = LatencySample.labelBuilder.buildLabel(context, curEntry.samples, latencyLabelValues, curEntry.extra, columnCount);
                ChartDataBase.TextLabel textLabel = new ChartDataBase.TextLabel(labelText, 0);
                changeMarkers.add(new ChartEntry(syntheticIndex, 0.0F, textLabel));
            } else if (curEntry.changed && !lastChanged) {
                ChartDataBase.EmptyLabel emptyLabel = new ChartDataBase.EmptyLabel(null, 5);
                changeMarkers.add(new ChartEntry(syntheticIndex, 0.0F, emptyLabel));
            }

            if (curEntry.units == 1) {
                indexLabel = String.valueOf(++syntheticIndexOffset);
            } else if (curEntry.units > 1) {
                syntheticIndexOffset++;
                indexLabel = syntheticIndexOffset + "-" + (syntheticIndexOffset + (curEntry.units - 1));
                syntheticIndexOffset += (curEntry.units - 1);
            } else {
                indexLabel = "";
            }

            ChartDataBase.ValueLabel valueLabel = new ChartDataBase.ValueLabel(indexLabel, curEntry.version);
            // offset is clamped to the range [-100, 0]
            this.barEntries.add(new im1(syntheticIndex, Math.min(0, Math.max(-100, curEntry.offset)), valueLabel));
            this.lineEntries.add(new im1(syntheticIndex, curEntry.value, valueLabel));

            String tooltipText = curEntry.timestamp + " ms";
            ChartDataBase.ValueLabel tooltipLabel = new ChartDataBase.ValueLabel(indexLabel, curEntry.version, tooltipText);
            this.addLatencyEntry(this.latencyLabels, curEntry.timestamp,
                    prevSample != null ? prevSample.timestamp : null, syntheticIndex, tooltipLabel);

            lastChanged = curEntry.changed;
            // buildLabel always receives the previous sample's seenIds. The first sample gets an
            // empty set.
            latencyLabelValues = curEntry.seenIds;
            prevSample = curEntry;
            syntheticIndex++;
        }

        int reportLength = builder.length();
        // Drops the trailing comma, so "12,15," becomes "12,15". An empty builder is left as is.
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
    public r43 createBarData() {
        return createChartData(this, this.barEntries, true);
    }

    @Override
    public ArrayList<r43> buildLatencyDataSets() {
        ArrayList<r43> dataSets = new ArrayList<>();
        ArrayList<List<im1>> latencyLabels = this.latencyLabels;
        int index = 0;
        for (int sz = latencyLabels.size(); index < sz; ++index) {
            boolean isLast;
            // Only the final latency data set is flagged as last.
            if (index == this.latencyLabels.size() - 1) {
                isLast = true;
            } else {
                isLast = false;
            }

            List<im1> entries = this.latencyLabels.get(index);
            s43 latencySet = new s43(entries, "LATENCY DATA");
            latencySet.L = isLast;
            dataSets.add(buildDataSet(latencySet, "LATENCY DATA", 2131100693, 2131100805, entries, true, false, isLast));
        }

        return dataSets;
    }

    @Override
    public ChangeDataSet buildChangeDataSet() {
        ArrayList<ChartEntry> markers = this.changeMarkers;
        ChangeDataSet changeSet = new ChangeDataSet(markers, "NETWORK CHANGES");
        changeSet.valuesVisible = false;
        changeSet.axisSide = Alignment.Side.RIGHT;
        return changeSet;
    }

    @Override
    public r43 buildSpeedDataSet() {
        return buildDataSet(null, "SPEED DATA", 2131100810, 2131099708, this.lineEntries, false, true, true);
    }

}
