package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;

import de.zalriza.android.wlanapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rows of a measurement's result: its summary, its chart with the legend, the chart of the
 * ping times, then each measuring period followed by its measuring points. The charts it binds
 * and the legend's bits are what the share menu draws into its bitmaps.
 */
public final class ChartsAdapter extends RecyclerView.Adapter<ChartsAdapter.Holder> {
    public static final int TYPE_SUMMARY = 0;
    public static final int TYPE_CHART = 1;
    public static final int TYPE_LEGEND = 2;
    public static final int TYPE_LATENCY_CHART = 3;
    public static final int TYPE_PERIOD = 4;
    public static final int TYPE_SAMPLE = 5;

    public final Context context;
    public final AggregationResult result;
    private final ArrayList<Integer> types = new ArrayList<>();
    private final ArrayList<Object> items = new ArrayList<>();
    /** The measurement chart, once its row is bound. */
    public CombinedChart combinedChart;
    /** The ping-time chart, once its row is bound. */
    public BarChart barChart;
    /** The legend's rows as DeviceInfoBinding and ChartBitmapExporter.attachOverlay read them. */
    public final int overlayPadding;

    public ChartsAdapter(Context context, AggregationResult result) {
        this.context = context;
        this.result = result;
        this.overlayPadding = legendFlags(result);
        if (result == null) {
            return;
        }
        add(TYPE_SUMMARY, result.measurement);
        List<LatencySample> samples = result.samples == null ? Collections.emptyList() : result.samples;
        if (!samples.isEmpty()) {
            add(TYPE_CHART, samples);
            add(TYPE_LEGEND, new LegendModel(overlayPadding));
            add(TYPE_LATENCY_CHART, samples);
        }
        if (result.periodItems != null) {
            for (MenuItemState item : result.periodItems) {
                add(TYPE_PERIOD, item);
                if (item.entries != null) {
                    for (MeasuringPoint point : item.entries) {
                        add(TYPE_SAMPLE, point);
                    }
                }
            }
        }
    }

    private void add(int type, Object item) {
        types.add(type);
        items.add(item);
    }

    /** The legend shows the bands of the samples, Wi-Fi lost if it was, and the periods if there are several. */
    public static int legendFlags(AggregationResult result) {
        int flags = 0;
        if (result == null || result.samples == null) {
            return flags;
        }
        for (LatencySample sample : result.samples) {
            switch (sample.frequencyBand) {
                case 2:
                    flags |= 4;
                    break;
                case 5:
                    flags |= 2;
                    break;
                case 6:
                    flags |= 8;
                    break;
                default:
                    flags |= 64;
                    break;
            }
            if (sample.disconnected) {
                flags |= 128;
            }
        }
        if (result.periodItems != null && result.periodItems.size() > 1) {
            flags |= 32;
        }
        return flags;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_SUMMARY:
                return new Holder(SummaryBinding.inflate(inflater, parent));
            case TYPE_CHART:
                ListItemChartBinding chartBinding = ListItemChartBinding.inflate(inflater, parent);
                Holder chartHolder = new Holder(chartBinding);
                chartHolder.controller = new UsageChartController(context, chartBinding.chart);
                chartHolder.controller.configure(0);
                return chartHolder;
            case TYPE_LEGEND:
                return new Holder(DeviceInfoBinding.inflate(inflater, parent));
            case TYPE_LATENCY_CHART:
                return new Holder(inflater.inflate(R.layout.list_item_latency_chart, parent, false));
            case TYPE_PERIOD:
                return new Holder(ListItemPeriodBinding.inflate(inflater, parent));
            default:
                return new Holder(SampleBinding.inflate(inflater, parent));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        switch (getItemViewType(position)) {
            case TYPE_SUMMARY:
                ((SummaryBinding) holder.binding).setMeasurement((Measurement) item);
                break;
            case TYPE_CHART:
                bindChart(holder.controller, (List<LatencySample>) item);
                break;
            case TYPE_LEGEND:
                ((DeviceInfoBinding) holder.binding).setModel((LegendModel) item);
                break;
            case TYPE_LATENCY_CHART:
                bindLatencyChart(holder.itemView.findViewById(R.id.latency_chart), (List<LatencySample>) item);
                break;
            case TYPE_PERIOD:
                ((ListItemPeriodBinding) holder.binding).setItem((MenuItemState) item);
                break;
            default:
                ((SampleBinding) holder.binding).setPoint((MeasuringPoint) item);
                break;
        }
        if (holder.binding != null) {
            holder.binding.executePendingBindings();
        }
    }

    /** The chart numbers the samples over the whole measurement, so it ends at their total. */
    private void bindChart(UsageChartController controller, List<LatencySample> samples) {
        int total = 0;
        for (LatencySample sample : samples) {
            total += sample.count;
        }
        CombinedChart chart = controller.chart;
        controller.rightAxis.setAxisMaximum(Math.max(100f, axisMaximum(samples)));
        controller.visibleSamples = (byte) Math.min(Byte.MAX_VALUE, samples.size());
        controller.updateData(new LatencyChartData(chart, context, samples, total), false);
        this.combinedChart = chart;
    }

    /** The throughput's and ping times' highest value, rounded up to 50. */
    private static float axisMaximum(List<LatencySample> samples) {
        float max = 0f;
        for (LatencySample sample : samples) {
            max = Math.max(max, Math.max(sample.bandwidth, sample.latency));
        }
        return (float) Math.ceil(max / 50f) * 50f;
    }

    /** One bar per sample with its ping time; a lost ping has no bar. */
    private void bindLatencyChart(BarChart chart, List<LatencySample> samples) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < samples.size(); i++) {
            LatencySample sample = samples.get(i);
            if (sample.latency >= 0) {
                entries.add(new Entry(i, sample.latency));
            }
        }
        BarDataSet set = new BarDataSet(entries, context.getString(R.string.wifi_measure_latency_chart_title));
        set.setColor(context.getColor(2131100693));
        set.setDrawValues(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        YAxis left = chart.getAxisLeft();
        left.setAxisMinimum(0f);
        chart.setNoDataText(context.getString(R.string.usage_no_data));
        chart.setData(new BarData(Collections.singletonList(set)));
        this.barChart = chart;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;
        /** The chart row's controller. */
        public UsageChartController controller;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        Holder(View view) {
            super(view);
            this.binding = null;
        }
    }
}
