package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;

import de.zalriza.android.wlanapp.R;

/** Binding of list_item_chart: the result's measurement chart; its data is set by the list's adapter. */
public final class ListItemChartBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.measure_result_chart, 1);
    }

    public final CombinedChart chart;
    public final LinearLayout container;
    public long dirtyFlags = -1L;

    public ListItemChartBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, viewsWithIds));
    }

    private ListItemChartBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        chart = (CombinedChart) views[1];
        container = (LinearLayout) views[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates list_item_chart and binds it (without the app's binder mapper). */
    public static ListItemChartBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ListItemChartBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.list_item_chart, parent, false));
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
