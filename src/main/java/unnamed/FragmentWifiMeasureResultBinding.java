package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.zalriza.android.wlanapp.R;

/**
 * Binding of fragment_wifi_measure_result to its view model (ChartBitmapExporter): the progress
 * and its text while the measurement loads, then the result list (ChartsAdapter).
 */
public final class FragmentWifiMeasureResultBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.measure_result_status, 1);
        viewsWithIds.put(R.id.measure_result_progress, 2);
        viewsWithIds.put(2131362141, 3);
    }

    public final RecyclerView resultList;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public ChartBitmapExporter viewModel;
    /** The result the list shows, so a change of another property does not rebuild it. */
    private AggregationResult shownResult;
    // bit 0: view model or its properties, bit 1: everything
    public long dirtyFlags = -1L;

    public FragmentWifiMeasureResultBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, viewsWithIds));
    }

    private FragmentWifiMeasureResultBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 1);
        rootLayout = (RelativeLayout) views[0];
        statusText = (TextView) views[1];
        progressBar = (ProgressBar) views[2];
        resultList = (RecyclerView) views[3];
        rootLayout.setTag(null);
        resultList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates fragment_wifi_measure_result and binds it (without the app's binder mapper). */
    public static FragmentWifiMeasureResultBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentWifiMeasureResultBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(2131558499, parent, false));
    }

    public void bind(ChartBitmapExporter viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ChartBitmapExporter model = viewModel;
        if ((flags & 3L) == 0) {
            return;
        }
        boolean loaded = model != null && model.loaded.get();
        int loading = loaded ? View.GONE : View.VISIBLE;
        progressBar.setVisibility(loading);
        statusText.setVisibility(loading);
        resultList.setVisibility(loaded ? View.VISIBLE : View.GONE);
        AggregationResult result = model == null ? null : model.aggregation;
        if (loaded && result != shownResult) {
            shownResult = result;
            resultList.setAdapter(new ChartsAdapter(resultList.getContext(), result));
        }
    }
}
