package unnamed;

import android.content.Context;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets of a measurement chart (UsageChartController draws them): signal bars on the left
 * axis, throughput and ping-time lines and the network-change markers on the right one. Every
 * entry carries a Label: the x label of its sample and what the renderers draw with it.
 */
public abstract class ChartDataBase {
    /** The sample number (x) of the chart's first entry: the samples before it are not shown. */
    public final int dataOffset;
    public final Context context;
    public final CombinedChart chart;

    protected ChartDataBase(Context context, CombinedChart chart, int dataOffset) {
        this.context = context;
        this.chart = chart;
        this.dataOffset = dataOffset;
    }

    /** The comma-separated period ids where the network changed; a chart of other data differs. */
    public abstract String getDescription();

    /** Signal bars, one per sample. */
    public abstract BarDataSet createBarData();

    /** Ping-time lines; a lost ping ends one line, the next reply starts another. */
    public abstract ArrayList<LineDataSet> buildLatencyDataSets();

    public abstract ChangeDataSet buildChangeDataSet();

    public abstract LineDataSet buildSpeedDataSet();

    /** What an entry shows: its text and kind (the band of a sample, or the kind of marker). */
    public static class Label {
        public final String text;
        public final int kind;

        public Label(String text, int kind) {
            this.text = text;
            this.kind = kind;
        }
    }

    /** The x label of a sample ("5", "6-8") and its band; tooltip is its ping time. */
    public static final class ValueLabel extends Label {
        public final String tooltip;
        /** Measuring points set on the sample. */
        public int marks;

        public ValueLabel(String text, int band) {
            this(text, band, null);
        }

        public ValueLabel(String text, int band, String tooltip) {
            super(text, band);
            this.tooltip = tooltip;
        }
    }

    /** A network change with the names of the new periods. */
    public static final class TextLabel extends Label {
        public TextLabel(String text, int kind) {
            super(text, kind);
        }
    }

    /** Kind of an EmptyLabel: Wi-Fi was lost. */
    public static final int KIND_WIFI_LOST = 5;

    /** A marker without text: Wi-Fi was lost. */
    public static final class EmptyLabel extends Label {
        public EmptyLabel(String text, int kind) {
            super(text, kind);
        }
    }

    /**
     * Adds a ping time to the lines: a lost ping (below 0) adds nothing; a reply after a lost
     * ping, or the first one, starts a new line.
     */
    public void addLatencyEntry(List<List<Entry>> lines, long latency, Long previousLatency, int x, Label label) {
        if (latency < 0) {
            return;
        }
        if (lines.isEmpty() || previousLatency == null || previousLatency < 0) {
            lines.add(new ArrayList<>());
        }
        lines.get(lines.size() - 1).add(new Entry(x, latency, label));
    }

    /** The signal bars: on the left axis, without value texts. */
    public static BarDataSet createChartData(ChartDataBase data, List<Entry> entries, boolean signal) {
        BarDataSet set = new BarDataSet(entries, signal ? "SIGNAL DATA" : "DATA");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDrawValues(false);
        return set;
    }

    /**
     * A line on the right axis in the given colours (resource ids); circles marks each point,
     * filled shades the area below the line.
     */
    public LineDataSet buildDataSet(LineDataSet set, String label, int colorRes, int fillColorRes, List<Entry> entries,
            boolean circles, boolean filled) {
        LineDataSet line = set != null ? set : new LineDataSet(entries, label);
        line.setAxisDependency(YAxis.AxisDependency.RIGHT);
        line.setColor(context.getColor(colorRes));
        line.setFillColor(context.getColor(fillColorRes));
        line.setDrawFilled(filled);
        line.setDrawCircles(circles);
        line.setCircleRadius(2.5f);
        line.setLineWidth(circles ? 1f : 2f);
        line.setDrawValues(false);
        return line;
    }
}
