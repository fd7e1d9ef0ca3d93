package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalriza.android.wlanapp.R;

/** Binding of s4_list_item_switch_with_label_big: a big title and the switch. */
public class ListItemSwitchWithLabelBigBindingImpl extends ViewDataBinding {
    public static final IncludedLayouts includes = new IncludedLayouts(3);

    static {
        includes.setIncludes(0, new String[] {"s4_switch_with_progress_cycle"}, new int[] {2},
                new int[] {R.layout.s4_switch_with_progress_cycle});
    }

    public final TextView titleView;
    public final SwitchWithProgressCycleBinding switchBinding;

    // bit 0: title, bit 1: subtitle, bit 2: everything
    public long dirtyFlags = -1L;
    protected CharSequence title;

    public ListItemSwitchWithLabelBigBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, includes, null));
    }

    private ListItemSwitchWithLabelBigBindingImpl(DataBindingComponent component, View root, Object[] views) {
        this(component, root, (TextView) views[1], (SwitchWithProgressCycleBinding) views[2]);
        ((View) views[0]).setTag(null);
    }

    private ListItemSwitchWithLabelBigBindingImpl(DataBindingComponent component, View root, TextView titleView,
            SwitchWithProgressCycleBinding switchBinding) {
        super(component, root, 0);
        this.titleView = titleView;
        this.switchBinding = switchBinding;
        titleView.setTag(null);
        // The included switch learns its parent, so rebinding this item rebinds the switch too.
        setContainedBinding(switchBinding);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        switchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return switchBinding.hasPendingBindings();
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
            titleView.setText(title);
        }
        executeBindingsOn(switchBinding);
    }
}
