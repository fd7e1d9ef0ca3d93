package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of s4_switch_with_progress_cycle: a switch that a progress cycle replaces while busy. */
public abstract class SwitchWithProgressCycleBinding extends ViewDataBinding {
    public final SwitchCompat switchView;
    public final ProgressBar progressCycle;

    protected boolean checked;
    protected boolean loading;

    protected SwitchWithProgressCycleBinding(DataBindingComponent component, View root, int localFieldCount,
            SwitchCompat switchView, ProgressBar progressCycle) {
        super(component, root, localFieldCount);
        this.switchView = switchView;
        this.progressCycle = progressCycle;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setLoading(boolean loading);
}
