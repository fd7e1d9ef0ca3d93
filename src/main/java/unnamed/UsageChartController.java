/*
 * Drives one CombinedChart. configure() styles the chart and its axes, builds the line renderer,
 * the band-coloured bar renderer, the combined renderer and an x-axis renderer, and registers this
 * object as a pre-draw listener. updateData() rebuilds the line and bar data from a ChartDataBase
 * on every call, reusing one CombinedData and installing it with the combined renderer the first
 * time the chart has none. configure() has to come first, because updateData() requires
 * lineChartRenderer to be non-null and installs combinedRenderer. Before each draw, onPreDraw()
 * re-applies computeLabelCount() to both value axes, so the label count follows the measured
 * height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import de.zalriza.android.wlanapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Sets up a combined chart of a measurement: the throughput and ping-time lines (right axis) over
 * the signal bars coloured by band (left axis, -100 to 0 dBm). It also keeps the label count of
 * both value axes in step with the chart's height before each draw.
 */
public final class UsageChartController implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Four colors, read into frequencyColors in the same order by the constructor: unknown band,
     * 2.4 GHz, 5 GHz, 6 GHz.
     */
    public static final int[] colorResIds = {R.color.graph_legend_text, R.color.signal_strength_2g, R.color.signal_strength_5g, R.color.signal_strength_6g};
    /** The throughput line without throughput (0) and with it (1). */
    public static final int[] LINE_COLORS = {R.color.graph_legend_text, R.color.utilization_color};
    public static long animationDurationMs = 200;
    public final CombinedChart chart;
    public final Context context;
    /**
     * One CombinedData for the controller's lifetime. Every updateData() call swaps its line and
     * bar data, so the chart keeps the same object once it is attached.
     */
    public final CombinedData combinedData = new CombinedData();
    /**
     * Resolved colour ints, filled by the constructor index for index from colorResIds and handed
     * to the bar renderer by configure().
     */
    public final int[] frequencyColors = {0, 0, 0, 0};
    /**
     * Set by configure(). It picks the compact x-axis renderer and makes computeLabelCount()
     * return 11 regardless of height.
     */
    public boolean isCompact;
    public int labelCount;
    public YAxis rightAxis;
    public XAxisRenderer xAxisRenderer;
    public CombinedChartRenderer combinedRenderer;
    /**
     * Built by configure(); updateData() fails with NullPointerException if it is still null.
     */
    public UtilizationLineRenderer lineChartRenderer;
    /** How many samples the chart shows at most. */
    public byte visibleSamples = 10;
    /** Nonzero for the first update after a change of the diagram's mode. */
    public byte flags;
    /** The diagram's mode: 0 ten seconds, 1 one minute. */
    public int diagramMode;
    /**
     * Toggled by updateData() when showGhost is set and the new data has fewer bars, or as many
     * bars under a different description. It is copied to the line renderer's flipped field.
     */
    public boolean directionFlipped = false;
    /**
     * Bar count of the last showGhost update; starts at 0.
     */
    public int previousCount;
    /** The dataOffset of the chart data at the last change of the diagram's mode. */
    public int lastDataOffset;
    /**
     * Description of the last showGhost update, compared with the next one through Objects.equals.
     */
    public String lastSeriesName = "";

    public UsageChartController(Context context, CombinedChart chart) {
        this.context = context;
        this.chart = chart;

        for (int i = 0; i <= 3; i++) {
            if (frequencyColors != null) {
                this.frequencyColors[i] = context.getColor(colorResIds[i]);
            } else {
                throw new IllegalStateException("frequencyColors");
            }
        }
    }

    /**
     * Any nonzero argument selects compact mode. isCompact is set first because
     * computeLabelCount() below reads it.
     */
    public final void configure(int compact) {
        this.isCompact = compact != 0;
        CombinedChart chart = this.chart;

        // configure the chart itself
        chart.setNoDataText(chart.getContext().getString(R.string.usage_no_data));
        chart.setNoDataTextColor(chart.getContext().getColor(R.color.graph_legend_text));
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(true);
        chart.setGridBackgroundColor(chart.getContext().getColor(R.color.card_surface));
        chart.setExtraLeftOffset(4.0f);
        chart.setTouchEnabled(false);
        chart.setExtraBottomOffset(15.0f);

        // configure the xAxis
        XAxis xAxis = chart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(context.getColor(R.color.graph_axis_line));
        xAxis.setGridColor(context.getColor(R.color.graph_axis_line));
        xAxis.setAxisLineWidth(1.0f);
        xAxis.setTextColor(context.getColor(2131099710));
        xAxis.setTextSize(12.0f);
        xAxis.setYOffset(5.0f);
        // Near-zero space on both ends keeps the x range tight to the first and last entries.
        xAxis.setSpaceMax(1.0e-5f);
        xAxis.setSpaceMin(1.0e-5f);

        // configure the left axis
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(-100.f);
        leftAxis.setAxisMaximum(0.f);
        leftAxis.setAxisLineWidth(1.0f);
        leftAxis.setAxisLineColor(context.getColor(R.color.graph_axis_line));
        leftAxis.setGridColor(context.getColor(R.color.graph_axis_line));
        leftAxis.setTextColor(context.getColor(R.color.graph_label));
        leftAxis.setTextSize(10.0f);
        leftAxis.setValueFormatter(new SignalAxisFormatter(Objects.requireNonNull(context.getString(R.string.usage_ytick_format))));
        // Before the view is measured its measured height is 0, which in non-compact mode gives (0
        // - 11) / 10 = -1. onPreDraw() recomputes the count once the view is measured.
        int validLabelCount = computeLabelCount();
        leftAxis.setLabelCount(validLabelCount);

        // configure the right axis
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0.f);
        rightAxis.setAxisMaximum(100.f);
        rightAxis.setAxisLineWidth(1.0f);
        rightAxis.setAxisLineColor(context.getColor(R.color.graph_axis_line));
        rightAxis.setTextColor(context.getColor(R.color.graph_label_right));
        rightAxis.setTextSize(10.0f);
        rightAxis.setValueFormatter(new PercentAxisFormatter(Objects.requireNonNull(context.getString(R.string.usage_label_utilization))));
        rightAxis.setLabelCount(validLabelCount);
        this.rightAxis = rightAxis;

        // configure the legend
        chart.getLegend().setEnabled(false);

        // From here on, onPreDraw() runs before each draw of the view tree and updates both axes'
        // label counts.
        chart.getViewTreeObserver().addOnPreDrawListener(this);

        ChartAnimator chartAnimator = chart.getAnimator();
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();

        // renderer for the utilization line data
        UtilizationLineRenderer lineChartRenderer = new UtilizationLineRenderer(context, chart, chartAnimator, viewPortHandler);
        lineChartRenderer.markerPaint.setColor(context.getColor(R.color.utilization_color));

        int graphTextColor1 = context.getColor(R.color.localizedTextColor);
        Paint paint = lineChartRenderer.labelPaint;
        paint.setColor(graphTextColor1);

        String utilization = context.getString(R.string.usage_utilization);
        Objects.requireNonNull(utilization);
        lineChartRenderer.label = utilization;

        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so 12 sp is scaled by the display metrics and
        // truncated to whole pixels before use as the text size.
        paint.setTextSize((int) TypedValue.applyDimension(2, 12.0f, context.getResources().getDisplayMetrics()));

        int lineColor = context.getColor(R.color.utilization_color);
        int fillColor = context.getColor(R.color.utilization_fill_color);
        Paint paint2 = lineChartRenderer.linePaint;
        paint2.setColor(lineColor);
        lineChartRenderer.fillPaint.setColor(fillColor);

        // 2 dp converted to pixels and truncated to an int, e.g. 5.25 px becomes 5.
        paint2.setStrokeWidth((int) Utils.convertDpToPixel(2.0f));
        this.lineChartRenderer = lineChartRenderer;

        ChartAnimator animator2 = chart.getAnimator();
        Objects.requireNonNull(animator2);
        ViewPortHandler handler2 = chart.getViewPortHandler();
        Objects.requireNonNull(handler2);

        // renderer for the frequency bars
        int[] frequencyColors1 = this.frequencyColors;
        if (frequencyColors1 != null) {
            FrequencyBarRenderer freqChartRenderer = new FrequencyBarRenderer(context, chart, animator2, handler2, frequencyColors1);

            int borderColor = context.getColor(R.color.graph_axis_line);
            freqChartRenderer.borderPaint.setColor(borderColor);

            int legendTextColor = context.getColor(R.color.graph_legend_fill);
            freqChartRenderer.legendPaint.setColor(legendTextColor);

            int graphTextColor2 = context.getColor(R.color.localizedTextColor);
            Paint paint4 = freqChartRenderer.textPaint;
            paint4.setColor(graphTextColor2);

            paint4.setTextSize((int) TypedValue.applyDimension(2, 12.0f, context.getResources().getDisplayMetrics()));

            ChartAnimator animator3 = chart.getAnimator();
            ViewPortHandler handler3 = chart.getViewPortHandler();

            // combined renderer for the utilization line and the frequency bars
            this.combinedRenderer = new CombinedChartRenderer(chart, animator3, handler3);
            // CombinedChartRenderer draws its sub-renderers in list order, so the utilization line
            // is painted over the frequency bars.
            ArrayList<DataRenderer> list = new ArrayList<>(2);
            list.add(freqChartRenderer);

            UtilizationLineRenderer lineChart = this.lineChartRenderer;
            Objects.requireNonNull(lineChart);

            list.add(lineChart);
            CombinedChartRenderer combinedChart = this.combinedRenderer;
            Objects.requireNonNull(combinedChart);
            combinedChart.setSubRenderers(list);

            XAxisRenderer axisRenderer;
            // Non-compact charts get a DateAxisRenderer, installed on the chart with its grid
            // colour and date strings. Compact ones get a CompactAxisRenderer set up with the
            // locale's first weekday and a label offset.
            if (!this.isCompact) {
                ViewPortHandler handler4 = chart.getViewPortHandler();
                XAxis xAxis2 = chart.getXAxis();
                Transformer transformer = chart.getTransformer(null);
                DateAxisRenderer sersNamer = new DateAxisRenderer(handler4, xAxis2, transformer);
                axisRenderer = sersNamer;

                int gridColor = context.getColor(R.color.graph_grid);

                sersNamer.getPaintGrid().setColor(gridColor);

                String date = context.getString(R.string.usage_label_date);
                Objects.requireNonNull(date);
                sersNamer.dateLabel = date;

                String weekDateRangeFormat = context.getString(R.string.usage_week_date_range_format);
                Objects.requireNonNull(weekDateRangeFormat);
                sersNamer.rangeFormat = weekDateRangeFormat;

                String xtickWeekFormat = context.getString(R.string.usage_week_date_range_format);
                Objects.requireNonNull(xtickWeekFormat);
                sersNamer.tickFormat = xtickWeekFormat;

                chart.setXAxisRenderer(axisRenderer);
            } else {
                // First day of the week for the configuration's primary locale, as a Calendar
                // constant from SUNDAY (1) to SATURDAY (7).
                int dayOfWeek = Calendar.getInstance(context.getResources().getConfiguration().getLocales().get(0)).getFirstDayOfWeek();
                ViewPortHandler handler5 = chart.getViewPortHandler();
                Objects.requireNonNull(handler5);
                XAxis xAxis3 = chart.getXAxis();
                Objects.requireNonNull(xAxis3);
                Transformer transformer2 = chart.getTransformer(null);
                Objects.requireNonNull(transformer2);
                CompactAxisRenderer customAxisRenderer = new CompactAxisRenderer(handler5, xAxis3, transformer2);

                customAxisRenderer.firstDay = dayOfWeek;
                customAxisRenderer.labelOffset = Utils.convertDpToPixel(20.0f);

                axisRenderer = customAxisRenderer;
            }
            this.xAxisRenderer = axisRenderer;

        } else {
            throw new IllegalStateException("frequencyColors");
        }
    }

    // attach the data to the chart for display
    public final void updateData(ChartDataBase chartData, boolean showGhost) {
        // Line data sets are ordered speed, change, then every latency set, and all share one
        // LineData below.
        List<LineDataSet> datasets = new ArrayList<>();

        datasets.add(chartData.buildSpeedDataSet());
        datasets.add(chartData.buildChangeDataSet());
        datasets.addAll(chartData.buildLatencyDataSets());

        BarDataSet baseDataSet = chartData.createBarData();
        // Only showGhost updates track count and description and may flip direction; other updates
        // leave all three fields untouched.
        if (showGhost) {
            int newCount = baseDataSet.getEntries().size();
            String newSeriesName = chartData.getDescription();
            int oldCount = this.previousCount;

            // E.g. with 10 previous bars, 8 new bars flip and 10 bars with a new description flip.
            // 10 bars with the same description, or 12 bars, do not flip.
            if (newCount < oldCount || (newCount == oldCount && !Objects.equals(newSeriesName, this.lastSeriesName))) {
                this.directionFlipped = !directionFlipped;
            }

            previousCount = newCount;
            lastSeriesName = newSeriesName;
        }

        // the x axis shows the sample numbers that the bars carry
        ArrayList<String> xAxisLabels = new ArrayList<>();
        // One label per bar entry, in entry order: its Label text, or an empty string for entries
        // whose data is not a ChartDataBase.Label.
        for (Entry entry : baseDataSet.getEntries()) {
            xAxisLabels.add(entry.getData() instanceof ChartDataBase.Label ? ((ChartDataBase.Label) entry.getData()).text : "");
        }
        this.chart.getXAxis().setValueFormatter(new IndexedLabelFormatter(xAxisLabels.size(), xAxisLabels));
        LineData chartData1 = new LineData(datasets);
        CombinedData gnData = this.combinedData;

        gnData.setData(chartData1);

        BarData indexLabelFormatter = new BarData(Collections.singletonList(baseDataSet));
        // Bar width is in x units, so with bars one x unit apart this leaves a 0.15 gap between
        // neighbours.
        indexLabelFormatter.setBarWidth(0.85f);

        gnData.setData(indexLabelFormatter);

        // The flip state is pushed to the line renderer on every update, whether or not showGhost
        // changed it.
        boolean directionFlipped = this.directionFlipped;
        UtilizationLineRenderer lineRenderer1 = this.lineChartRenderer;
        Objects.requireNonNull(lineRenderer1);

        lineRenderer1.flipped = directionFlipped;

        CombinedChart chart = this.chart;

        // set the chart to use the combined data
        if (chart.getCombinedData() == null) {
            chart.setData(gnData);

            chart.setRenderer(this.combinedRenderer);
        }

        chart.notifyDataSetChanged();
    }

    /**
     * Non-compact charts below 121 px get one label per 10 px after an 11 px allowance, e.g. 101
     * px gives (101 - 11) / 10 = 9 and 120 px gives 10. Compact charts, and charts of 121 px or
     * more, get 11.
     */
    public final int computeLabelCount() {
        CombinedChart chart;

        if (!isCompact && (chart = this.chart).getMeasuredHeight() < 121) {
            return (chart.getMeasuredHeight() - 11) / 10;
        }

        return 11;
    }

    /**
     * Keeps both value axes on the same count and invalidates the chart so it redraws with them.
     * It returns true so the current draw goes ahead.
     */
    @Override
    public final boolean onPreDraw() {
        YAxis lAxis = this.chart.getAxisLeft();
        YAxis rAxis = this.chart.getAxisRight();

        int validLabelCount = computeLabelCount();

        lAxis.setLabelCount(validLabelCount);

        rAxis.setLabelCount(validLabelCount);

        this.chart.invalidate();

        return true;
    }

    /**
     * Maps an x value to the label at its truncated index. Values below 0 or not below labelLimit
     * give an empty string.
     */
    public static final class IndexedLabelFormatter extends ValueFormatter {

        public final ArrayList<String> labels;
        public final int labelLimit;

        public IndexedLabelFormatter(int i, ArrayList<String> arrayList) {
            this.labels = arrayList;
            this.labelLimit = i;
        }

        @Override
        public final String getFormattedValue(float f) {
            // E.g. with a limit of 5, 2.7 gives labels.get(2), while -0.5 and 5.0 give "".
            if (0.0f <= f && f < labelLimit) {
                return this.labels.get((int) f);
            } else {
                return "";
            }
        }
    }
}
