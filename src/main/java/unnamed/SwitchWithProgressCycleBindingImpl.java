package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import de.zalriza.android.wlanapp.R;

/** Shows the checked state on the switch; while loading the progress cycle stands in its place. */
public class SwitchWithProgressCycleBindingImpl extends SwitchWithProgressCycleBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.switch_view, 1);
        viewsWithIds.put(R.id.progress_cycle, 2);
    }

    // bit 0: checked, bit 1: loading, bit 2: everything
    public long dirtyFlags = -1L;

    public SwitchWithProgressCycleBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, viewsWithIds));
    }

    private SwitchWithProgressCycleBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (SwitchCompat) views[1], (ProgressBar) views[2]);
        ((View) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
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
        if ((flags & 5L) != 0) {
            switchView.setChecked(checked);
        }
        if ((flags & 6L) != 0) {
            switchView.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
            progressCycle.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
