package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.zalriza.android.wlanapp.R;

/**
 * Binding of fragment_wifi_measure (portrait: two containers one above the other with a divider;
 * landscape: side by side, without the divider).
 */
public final class FragmentWifiMeasureBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.measure_divider, 1);
        viewsWithIds.put(R.id.measure_first_container, 2);
        viewsWithIds.put(R.id.measure_second_container, 3);
    }

    /** Null in landscape. */
    public final View divider;
    public final FrameLayout firstContainer;
    public final FrameLayout secondContainer;
    public long dirtyFlags = -1L;

    public FragmentWifiMeasureBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, viewsWithIds));
    }

    private FragmentWifiMeasureBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        divider = (View) views[1];
        firstContainer = (FrameLayout) views[2];
        secondContainer = (FrameLayout) views[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates fragment_wifi_measure and binds it (without the app's binder mapper). */
    public static FragmentWifiMeasureBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentWifiMeasureBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.fragment_wifi_measure, parent, false));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
