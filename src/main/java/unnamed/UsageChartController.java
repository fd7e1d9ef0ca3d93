package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

import com.github.mikephil.charting.charts.CombinedChart;

import de.zalriza.android.wlanapp.utils.WifiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Sets up a combined chart with a utilization line over frequency bars. It also keeps the label
 * count of both value axes in step with the chart's height before each draw.
 */
public final class UsageChartController implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Four colors, read into frequencyColors in the same order by the constructor. Index 0 uses
     * the legend text color; the other three share one color.
     */
    public static final int[] colorResIds = {R.color.graph_legend_text, R.color.signal_strength_5g, R.color.signal_strength_5g, R.color.signal_strength_5g};
    public static long animationDurationMs = 200;
    public final CombinedChart chart;
    public final Context context;
    public final CombinedSeriesData combinedData = new CombinedSeriesData();
    public final int[] frequencyColors = {0, 0, 0, 0};
    public boolean isCompact;
    public int labelCount;
    public VerticalAxis rightAxis;
    public HorizontalAxisRenderer xAxisRenderer;
    public MultiRenderer combinedRenderer;
    public UtilizationLineRenderer lineChartRenderer;
    public byte visibleSamples = 10;
    public byte flags;
    public boolean directionFlipped = false;
    public int previousCount;
    public String lastSeriesName = "";

    public UsageChartController(Context context, CombinedChart chart) {
        this.context = context;
        this.chart = chart;

        // The bound 3 matches the four entries of colorResIds and frequencyColors.
        for (int i = 0; i <= 3; i++) {
            if (frequencyColors != null) {
                this.frequencyColors[i] = context.getColor(colorResIds[i]);
            } else {
                Checks.throwUninitialized("frequencyColors");
                throw null;
            }
        }
    }

    /**
     * Must run before updateData, which needs lineChartRenderer and combinedRenderer. A nonzero
     * compact selects the compact x-axis renderer and the fixed label count of 11.
     */
    public final void configure(int compact) {
        this.isCompact = compact != 0;
        CombinedChart chart = this.chart;

        // configure the chart itself
        chart.setNoDataText(chart.getContext().getString(R.string.usage_no_data));
        chart.setNoDataTextColor(chart.getContext().getColor(R.color.graph_legend_text));
        chart.getDescription().enabled = false;
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(true);
        chart.setGridBackgroundColor(chart.getContext().getColor(R.color.card_surface));
        chart.setExtraLeftOffset(4.0f);
        chart.setTouchEnabled(false);
        chart.setExtraBottomOffset(15.0f);

        // configure the xAxis
        HorizontalAxis xAxis = chart.getXAxis();

        xAxis.position = HorizontalAxis.Position.BOTTOM;
        xAxis.axisLineColor = context.getColor(R.color.graph_axis_line);
        xAxis.gridColor = context.getColor(R.color.graph_axis_line);
        xAxis.axisLineWidth = DisplayUtils.dpToPx(1.0f);
        xAxis.textColor = context.getColor(2131099710);
        xAxis.setTextSize(12.0f);
        xAxis.yOffset = DisplayUtils.dpToPx(5.0f);
        xAxis.spaceMax = 1.0e-5f;
        xAxis.spaceMin = 1.0e-5f;

        // configure the left axis
        VerticalAxis leftAxis = chart.getAxisLeft();
        leftAxis.labelPosition = VerticalAxis.LabelPosition.OUTSIDE_CHART;
        // Left axis spans -100 to 0 and right axis spans 0 to 100. Both get the same label count
        // so their ticks line up; only the left axis draws grid lines.
        leftAxis.setAxisMinimum(-100.f);
        leftAxis.setAxisMaximum(0.f);
        leftAxis.axisLineWidth = DisplayUtils.dpToPx(1.0f);
        leftAxis.axisLineColor = context.getColor(R.color.graph_axis_line);
        leftAxis.gridColor = context.getColor(R.color.graph_axis_line);
        leftAxis.textColor = context.getColor(R.color.graph_label);
        leftAxis.setTextSize(10.0f);
        leftAxis.valueFormatter = new SignalAxisFormatter(Objects.requireNonNull(context.getString(R.string.usage_ytick_format)));
        // The measured height may not be final yet. onPreDraw recomputes the count before every
        // draw.
        int validLabelCount = computeLabelCount();
        leftAxis.setLabelCount(validLabelCount);

        // configure the right axis
        VerticalAxis rightAxis = chart.getAxisRight();
        rightAxis.labelPosition = VerticalAxis.LabelPosition.OUTSIDE_CHART;
        rightAxis.drawGridLines = false;
        rightAxis.setAxisMinimum(0.f);
        rightAxis.setAxisMaximum(100.f);
        rightAxis.axisLineWidth = DisplayUtils.dpToPx(1.0f);
        rightAxis.axisLineColor = context.getColor(R.color.graph_axis_line);
        rightAxis.textColor = context.getColor(R.color.graph_label_right);
        rightAxis.setTextSize(10.0f);
        rightAxis.valueFormatter = new PercentAxisFormatter(Objects.requireNonNull(context.getString(R.string.usage_label_utilization)));
        rightAxis.setLabelCount(validLabelCount);
        this.rightAxis = rightAxis;

        // configure the legend
        chart.getLegend().enabled = false;

        // onPreDraw returns true, so registering here never cancels a draw.
        chart.getViewTreeObserver().addOnPreDrawListener(this);

        AnimationDriver chartAnimator = chart.getAnimator();
        ViewportState viewPortHandler = chart.getViewPortHandler();

        // renderer for the utilization line data
        UtilizationLineRenderer lineChartRenderer = new UtilizationLineRenderer(context, chart, chartAnimator, viewPortHandler);
        lineChartRenderer.markerPaint.setColor(context.getColor(R.color.utilization_color));

        int graphTextColor1 = context.getColor(R.color.localizedTextColor);
        Paint paint = lineChartRenderer.labelPaint;
        paint.setColor(graphTextColor1);

        String utilization = context.getString(R.string.usage_utilization);
        Objects.requireNonNull(utilization);
        lineChartRenderer.label = utilization;

        KeyValueCache<String, String> cache = WifiUtils.cache;
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this is 12sp scaled by the user's font size and
        // truncated to whole pixels.
        paint.setTextSize((int) TypedValue.applyDimension(2, 12.0f, context.getResources().getDisplayMetrics()));

        int lineColor = context.getColor(R.color.utilization_color);
        int fillColor = context.getColor(R.color.utilization_fill_color);
        Paint paint2 = lineChartRenderer.linePaint;
        paint2.setColor(lineColor);
        lineChartRenderer.fillPaint.setColor(fillColor);

        // 2dp, truncated to whole pixels.
        paint2.setStrokeWidth((int) DisplayUtils.dpToPx(2.0f));
        this.lineChartRenderer = lineChartRenderer;

        AnimationDriver animator2 = chart.getAnimator();
        Objects.requireNonNull(animator2);
        ViewportState handler2 = chart.getViewPortHandler();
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

            AnimationDriver animator3 = chart.getAnimator();
            ViewportState handler3 = chart.getViewPortHandler();

            // combined renderer for the utilization line and the frequency bars
            this.combinedRenderer = new MultiRenderer(chart, animator3, handler3);
            // The bar renderer goes first and the line renderer second in the combined renderer's
            // list.
            ArrayList list = new ArrayList<>(2);
            list.add(freqChartRenderer);

            UtilizationLineRenderer lineChart = this.lineChartRenderer;
            Objects.requireNonNull(lineChart);

            list.add(lineChart);
            MultiRenderer combinedChart = this.combinedRenderer;
            Objects.requireNonNull(combinedChart);
            combinedChart.renderers = list;

            HorizontalAxisRenderer axisRenderer;
            // The full layout installs its date axis renderer on the chart here. The compact
            // renderer is only kept in xAxisRenderer.
            if (!this.isCompact) {
                ViewportState handler4 = chart.getViewPortHandler();
                HorizontalAxis xAxis2 = chart.getXAxis();
                ValueTransformer transformer = chart.b(null);
                DateAxisRenderer sersNamer = new DateAxisRenderer(handler4, xAxis2, transformer);
                axisRenderer = sersNamer;

                int gridColor = context.getColor(R.color.graph_grid);

                sersNamer.gridPaint.setColor(gridColor);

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
                // First day of the week for the context's locale, handed to the compact renderer.
                int dayOfWeek = LocaleInfo.firstDayOfWeek(context);
                ViewportState handler5 = chart.getViewPortHandler();
                Objects.requireNonNull(handler5);
                HorizontalAxis xAxis3 = chart.getXAxis();
                Objects.requireNonNull(xAxis3);
                ValueTransformer transformer2 = chart.b(null);
                Objects.requireNonNull(transformer2);
                CompactAxisRenderer customAxisRenderer = new CompactAxisRenderer(handler5, xAxis3, transformer2);

                customAxisRenderer.firstDay = dayOfWeek;
                customAxisRenderer.labelOffset = DisplayUtils.dpToPx(20.0f);

                axisRenderer = customAxisRenderer;
            }
            this.xAxisRenderer = axisRenderer;

        } else {
            Checks.throwUninitialized("frequencyColors");
            throw null;
        }
    }

    // attach the data to the chart for display
    public final void updateData(ChartSeries chartData, boolean showGhost) {
        List datasets = new ArrayList<>();

        datasets.add(chartData.primarySet());
        datasets.add(chartData.secondarySet());
        datasets.addAll(chartData.extraSets());

        EntrySet baseDataSet = chartData.baseSet();
        // The direction toggles when the base set shrinks, or keeps its size under a new series
        // name. From 7 to 5 entries it flips; 7 to 7 with a new name flips; 7 to 9 keeps it.
        if (showGhost) {
            int newCount = baseDataSet.entries.size();
            String newSeriesName = chartData.name();
            int oldCount = this.previousCount;

            if (newCount < oldCount || (newCount == oldCount && !Checks.areEqual(newSeriesName, this.lastSeriesName))) {
                this.directionFlipped = !directionFlipped;
            }

            // Stored only when showGhost is set, so later comparisons are against the last ghost
            // update.
            previousCount = newCount;
            lastSeriesName = newSeriesName;
        }

        List xAxisLabels = VisibilityUtils.labelsOf(baseDataSet);
        LineSeriesData chartData1 = new LineSeriesData(datasets);
        CombinedSeriesData gnData = this.combinedData;

        gnData.lineData = chartData1;
        gnData.notifyChanged();

        BarSeriesData indexLabelFormatter = new BarSeriesData(xAxisLabels);
        indexLabelFormatter.damping = 0.85f;

        gnData.barData = indexLabelFormatter;
        gnData.notifyChanged();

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

        chart.h();
    }

    /**
     * Non-compact charts under 121 px tall get (height - 11) / 10 labels: 120 px gives 10, 61 px
     * gives 5. All other charts get 11.
     */
    public final int computeLabelCount() {
        CombinedChart chart;

        if (!isCompact && (chart = this.chart).getMeasuredHeight() < 121) {
            return (chart.getMeasuredHeight() - 11) / 10;
        }

        return 11;
    }

    /**
     * Runs before each draw, so the label count follows the current height.
     */
    @Override
    public final boolean onPreDraw() {
        VerticalAxis lAxis = this.chart.getAxisLeft();
        VerticalAxis rAxis = this.chart.getAxisRight();

        int validLabelCount = computeLabelCount();

        lAxis.setLabelCount(validLabelCount);

        rAxis.setLabelCount(validLabelCount);

        this.chart.invalidate();

        return true;
    }

    /**
     * Truncates the x value to an index, so 2.7 gives labels[2]. Values below 0 or at or above
     * labelLimit give an empty string.
     */
    public static final class IndexedLabelFormatter extends AxisLabelFormatter {

        public final ArrayList<String> labels;
        public final int labelLimit;

        public IndexedLabelFormatter(int i, ArrayList<String> arrayList) {
            this.labels = arrayList;
            this.labelLimit = i;
        }

        @Override
        public final String formatRaw(float f) {
            if (0.0f <= f && f < labelLimit) {
                return this.labels.get((int) f);
            } else {
                return "";
            }
        }
    }
}
