package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import de.zalriza.android.wlanapp.R;

/** Binding of list_item_sample: a named measuring point and its values; the last of a period has no divider. */
public final class SampleBinding extends ModelBinding<MeasuringPoint> {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.sample_label, 1);
        viewsWithIds.put(R.id.sample_value, 2);
        viewsWithIds.put(R.id.sample_divider, 3);
    }

    public final TextView labelText;
    public final TextView valueText;
    public final View divider;

    public SampleBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, viewsWithIds));
    }

    private SampleBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        ((LinearLayout) views[0]).setTag(null);
        labelText = (TextView) views[1];
        valueText = (TextView) views[2];
        divider = (View) views[3];
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates list_item_sample and binds it (without the app's binder mapper). */
    public static SampleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new SampleBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.list_item_sample, parent, false));
    }

    public void setPoint(MeasuringPoint point) {
        setModel(point);
    }

    @Override
    protected void bind(MeasuringPoint p) {
        labelText.setText(p.label);
        valueText.setText(MeasureTexts.sampleValue(getRoot().getContext(), p));
        divider.setVisibility(p.last ? View.GONE : View.VISIBLE);
    }
}
