/*
 * Binds a LegendModel to a list item whose six rows are shown or hidden by bits of the model's
 * flags. setModel and invalidateAll set bits in dirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits, reads the flags and sets each row to
 * VISIBLE or GONE. The constructor resolves the row views through idMap and then asks for a full
 * first bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import de.zalriza.android.wlanapp.R;

/**
 * Binding of list_item_legend: shows or hides the legend's rows from single bits of the model's
 * flags (2 the 5 GHz band, 4 the 2.4 GHz band, 8 the 6 GHz band, 32 the measuring periods, 64 the
 * unknown band, 128 Wi-Fi lost).
 */
public final class DeviceInfoBinding extends ViewDataBinding {

    /**
     * Maps each row's view id to its slot in the array from mapBindings. The constructor turns
     * slots 1 to 6 into the layout fields, and slot 0 is the root.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Bit 0x1 marks a model change and bit 0x2 a full rebind; executeBindings updates views only
     * when one of them is set.
     */
    public long dirtyFlags;

    static {
        idMap.put(R.id.two_gigahertz_band, 1);
        idMap.put(R.id.five_gigahertz_band, 2);
        idMap.put(R.id.frequency_unknown_container, 3);
        idMap.put(R.id.wifi_lost_container, 4);
        idMap.put(R.id.wifi_period_container, 5);
        idMap.put(2131362689, 6);
    }

    public final LinearLayout flag4Layout;
    public final LinearLayout flag2Layout;
    public final LinearLayout flag64Layout;
    public final LinearLayout flag128Layout;
    public final LinearLayout flag32Layout;
    /** The 6 GHz row, shown for bit 8. */
    public final LinearLayout flag8Layout;
    public LegendModel model;

    /**
     * Only the dirty bit is set under the lock. The views change later, when the requested rebind
     * runs executeBindings.
     */
    public final void setModel(LegendModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public DeviceInfoBinding(DataBindingComponent component, View view) {
        // Seven slots: the root plus the six rows listed in idMap.
        this(component, view, mapBindings(component, view, 7, null, idMap));
    }

    private DeviceInfoBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 1);
        ((LinearLayout) views[0]).setTag(null);
        flag4Layout = (LinearLayout) views[1];
        flag2Layout = (LinearLayout) views[2];
        flag64Layout = (LinearLayout) views[3];
        flag128Layout = (LinearLayout) views[4];
        flag32Layout = (LinearLayout) views[5];
        flag8Layout = (LinearLayout) views[6];
        setRootTag(view);
        // Sets bit 0x2, so the first pass updates every row even before a model is set.
        invalidateAll();
    }

    /** Inflates list_item_legend and binds it (without the app's binder mapper). */
    public static DeviceInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new DeviceInfoBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.list_item_legend, parent, false));
    }

    // Shows each layout only when its flag bit is set in the model
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a setModel during the
            // pass sets a fresh bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LegendModel model = this.model;
        boolean flag8 = false;
        boolean flag2 = false;
        boolean flag4 = false;
        boolean flag32 = false;
        boolean flag64 = false;
        boolean flag128 = false;
        int flag2Visibility = 0;
        int flag4Visibility = 0;
        int flag32Visibility = 0;
        int flag128Visibility = 0;
        if ((dirtyFlags & 0x3) != 0) {
            // With no model, all flags stay false and every row is hidden.
            if (model != null) {
                int flags = model.flags;
                // Each test keeps a single bit. Flags 6 (binary 110) set flag2 and flag4, so only
                // the 5 GHz and 2.4 GHz rows show.
                flag8 = (8 == (flags & 0x8));
                flag4 = (4 == (flags & 0x4));
                flag64 = (64 == (flags & 0x40));
                flag2 = (2 == (flags & 0x2));
                flag128 = (0x80 == (flags & 0x80));
                flag32 = (0x20 == (flags & 0x20));
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (flag4) dirtyFlags |= 0x20;
                else  dirtyFlags |= 0x10;
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (flag2) dirtyFlags |= 0x8;
                else  dirtyFlags |= 0x4;
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (flag128) dirtyFlags |= 0x200;
                else  dirtyFlags |= 0x100;
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (flag32) dirtyFlags |= 0x80;
                else  dirtyFlags |= 0x40;
            }
            // 0 and 0x8 are the values of View.VISIBLE and View.GONE.
            flag4Visibility = (flag4) ? 0 : 0x8;
            flag2Visibility = (flag2) ? 0 : 0x8;
            flag128Visibility = (flag128) ? 0 : 0x8;
            flag32Visibility = (flag32) ? 0 : 0x8;
        }
        // All six rows are set in the same pass, so no row keeps the visibility left by an earlier
        // model.
        if ((dirtyFlags & 0x3) != 0) {
            this.flag2Layout.setVisibility(flag2Visibility);
            this.flag64Layout.setVisibility(flag64 ? View.VISIBLE : View.GONE);
            this.flag8Layout.setVisibility(flag8 ? View.VISIBLE : View.GONE);
            this.flag4Layout.setVisibility(flag4Visibility);
            this.flag128Layout.setVisibility(flag128Visibility);
            this.flag32Layout.setVisibility(flag32Visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
        // True while any bit is waiting, including a bit set by setModel before its rebind has
        // run.
        return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing pending bits; bit 0x2 still passes the 0x3 test
            // in executeBindings.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable as unknown, so the model can only be set through setModel.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field triggers a rebind. Changes inside the model show only after setModel
        // or invalidateAll.
        return false;
    }
}
