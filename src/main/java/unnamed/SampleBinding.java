package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.zalriza.android.wlanapp.R;

/** Binding of list_item_sample: a named measuring point and its values; the last of a period has no divider. */
public final class SampleBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.sample_label, 1);
        viewsWithIds.put(R.id.sample_value, 2);
        viewsWithIds.put(R.id.sample_divider, 3);
    }

    public final TextView labelText;
    public final TextView valueText;
    public final View divider;
    public MeasuringPoint point;
    // bit 0: point, bit 1: everything
    public long dirtyFlags = -1L;

    public SampleBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, viewsWithIds));
    }

    private SampleBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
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
        this.point = point;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        MeasuringPoint p = point;
        if ((flags & 3L) == 0 || p == null) {
            return;
        }
        labelText.setText(p.label);
        valueText.setText(MeasureTexts.sampleValue(getRoot().getContext(), p));
        divider.setVisibility(p.last ? View.GONE : View.VISIBLE);
    }
}
