package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import de.zalriza.android.wlanapp.R;

/** Binding of list_item_summary: the name, time and averages of a measurement. */
public final class SummaryBinding extends ModelBinding<Measurement> {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.summary_title, 1);
        viewsWithIds.put(R.id.summary_time, 2);
        viewsWithIds.put(R.id.summary_throughput, 3);
        viewsWithIds.put(R.id.summary_signal, 4);
        viewsWithIds.put(R.id.summary_link_speed, 5);
        viewsWithIds.put(R.id.summary_latency, 6);
    }

    public final TextView titleText;
    public final TextView timeText;
    public final TextView throughputText;
    public final TextView signalText;
    public final TextView linkSpeedText;
    public final TextView latencyText;

    public SummaryBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, viewsWithIds));
    }

    private SummaryBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        ((LinearLayout) views[0]).setTag(null);
        titleText = (TextView) views[1];
        timeText = (TextView) views[2];
        throughputText = (TextView) views[3];
        signalText = (TextView) views[4];
        linkSpeedText = (TextView) views[5];
        latencyText = (TextView) views[6];
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates list_item_summary and binds it (without the app's binder mapper). */
    public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new SummaryBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.list_item_summary, parent, false));
    }

    public void setMeasurement(Measurement measurement) {
        setModel(measurement);
    }

    @Override
    protected void bind(Measurement m) {
        Context context = getRoot().getContext();
        titleText.setText(m.name);
        timeText.setText(MeasureTexts.summaryTime(context, m));
        throughputText.setText(MeasureTexts.throughput(context, m));
        signalText.setText(MeasureTexts.signal(context, m));
        linkSpeedText.setText(MeasureTexts.linkSpeed(context, m));
        latencyText.setText(MeasureTexts.latency(context, m));
    }
}
