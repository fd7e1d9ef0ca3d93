package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding that shows or hides five layouts from single bits of the model's flags.
 */
public final class DeviceInfoBinding extends ViewDataBindingBase {

    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Bit 0x1 marks a model change and bit 0x2 a full rebind; f() updates views only when one of
     * them is set.
     */
    public long dirtyFlags;

    static {
        idMap.put(2131362689, 6);
    }

    @Override
    public final void setModel(DeviceInfo model) {
        G(0, model);
        this.model = model;
        synchronized(this) {
            // The bit is set under the lock before the rebind request, so the next pass sees it.
            dirtyFlags |= 1L;
        }
        e(93);
        r();
    }

    public DeviceInfoBinding(BindingComponent component, View view, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout,
            LinearLayout fifthLayout) {
        super(component, view, firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout);
    }

    // Shows each layout only when its flag bit is set in the model
    @Override
    public final void f() {
        long dirtyFlags;
        synchronized(this) {
            // Read and clear under the lock, so a change arriving during binding sets the bit
            // again and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceInfo model = this.model;
        boolean flag2 = false;
        boolean flag4 = false;
        boolean flag32 = false;
        boolean flag64 = false;
        boolean flag128 = false;
        int flag2Visibility = 0;
        int flag4Visibility = 0;
        int flag32Visibility = 0;
        int flag128Visibility = 0;
        // With a null model every flag stays false, so every layout driven here gets 0x8.
        if ((dirtyFlags & 0x3) != 0) {
            if (model != null) {
                int flags = model.flags;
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
            // 0 is View.VISIBLE and 0x8 is View.GONE: a set bit shows its layout and a clear bit
            // hides it.
            flag4Visibility = (flag4) ? 0 : 0x8;
            flag2Visibility = (flag2) ? 0 : 0x8;
            flag128Visibility = (flag128) ? 0 : 0x8;
            flag32Visibility = (flag32) ? 0 : 0x8;
        }
        if ((dirtyFlags & 0x3) != 0) {
            this.flag2Layout.setVisibility(flag2Visibility);
            this.flag64Layout.setVisibility(VisibilityUtils.toVisibility(flag64));
            this.flag4Layout.setVisibility(flag4Visibility);
            this.flag128Layout.setVisibility(flag128Visibility);
            this.flag32Layout.setVisibility(flag32Visibility);
        }
    }

    @Override
    public final boolean i() {
        synchronized(this) {
        return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
            // Assigns rather than ORs, replacing pending bits; bit 0x2 still passes the 0x3 test
            // in f().
            this.dirtyFlags = 0x2;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
            return onChangeModel((DeviceInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(DeviceInfo model, int fieldId)
    {
        // Only field id 0 marks the model dirty; any other id is ignored and returns false.
        if (fieldId == 0)  {
            synchronized(this) {
            dirtyFlags |= 0x1;
            }
        return true;
        }
        return false;
    }
}
