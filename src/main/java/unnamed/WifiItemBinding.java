/*
 * Binds one Wi-Fi list item's views to a WifiItemViewModel. setViewModel stores the model and sets
 * dirty value 1, and j sets value 2. f takes and clears the flags under the object's lock and,
 * when either was set, derives title text, color and visibility from the ordinal of the entry's
 * state, along with subtitle, label and icon, then writes them to the four views. With no model
 * the views receive nulls, color 0 and a false visibility flag.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

public final class WifiItemBinding extends WifiItemBindingBase {
    /**
     * Registers one view id with the value 5; this class adds no other entry.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending change bits, guarded by synchronizing on this: 1 comes from setViewModel and 2 from
     * j, and f rebinds when either falls within its mask 3.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362007, 5);
    }

    @Override
    public final void f() {
        long j;
        IconEntry iconEntry;
        String str;
        String str2;
        String label;
        boolean z;
        int i = 0;
        // Reading and clearing in one locked step keeps a change flagged after this point for the
        // next pass instead of losing it.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WifiItemViewModel model = this.viewModel;
        long changed = j & 3L;
        if (changed == 0 || model == null) {
            str = null;
            iconEntry = null;
            str2 = null;
            label = null;
            z = false;
        } else {
            Context context = this.q.getContext();
            // Title text, visibility and color all depend on the state's ordinal, so reordering or
            // inserting constants in that enum changes what each item shows; ordinals 0 to 10 are
            // handled.
            int stateOrdinal = model.entry.state.ordinal();
            switch (stateOrdinal) {
                case 0:
                    str = context.getString(2131886228);
                    break;
                case 1:
                    str = model.formatText(context, 2130903104);
                    break;
                case 2:
                    str = model.formatText(context, 2130903100);
                    break;
                case 3:
                    str = model.formatText(context, 2130903099);
                    break;
                case 4:
                    str = model.formatText(context, 2130903098);
                    break;
                case 5:
                    str = context.getString(2131886947);
                    break;
                case 6:
                    str = model.formatText(context, 2130903103);
                    break;
                case 7:
                    str = model.formatText(context, 2130903102);
                    break;
                case 8:
                    str = model.formatText(context, 2130903101);
                    break;
                case 9:
                    // Ordinal 9 gets empty text here and a false visibility flag below.
                    str = "";
                    break;
                case 10:
                    str = context.getString(2131886230);
                    break;
                default:
                    str = "";
                    break;
            }
            switch (stateOrdinal) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                    z = true;
                    break;
                case 9:
                    z = false;
                    break;
                // An ordinal above 10 logs and returns before any view is written, after the dirty
                // flags have already been cleared.
                default:
                    ErrorLog.unreachable();
                    return;
            }
            Context context2 = this.q.getContext();
            int colorOrdinal = model.entry.state.ordinal();
            // Ordinals 0 and 10 share one color, 1 to 8 share another, and 9 gets a third.
            switch (colorOrdinal) {
                case 0:
                case 10:
                    i = context2.getColor(2131100693);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    i = context2.getColor(2131100732);
                    break;
                case 9:
                default:
                    i = context2.getColor(2131100669);
                    break;
            }
            BoxInfo2 b2 = model.entry;
            label = b2.label;
            // The subtitle is describe() when dn2.a on primary and secondary returns true, and
            // primary itself otherwise.
            String obj = dn2.a(b2.primary, b2.secondary) ? b2.describe() : b2.primary;
            IconEntry iconEntry2 = new IconEntry(0);
            HashMap<ColorStyle.ColorKey, Integer> hashMap = ColorStyle.cache;
            // The icon resource comes from ColorStyle.resolveColor on the entry description, and a
            // null result falls back to a fixed drawable id.
            iconEntry2.iconResource = ColorStyle.resolveColor(model.entry.describe(), ColorStyle.ColorKey.COLORED_MEDIUM, false, 12);
            if (iconEntry2.iconResource == null) {
                iconEntry2.iconResource = 2131231144;
            }
            iconEntry = iconEntry2;
            str2 = obj;
        }
        // Views are touched only when bit 1 or 2 was pending; with no model they are reset to null
        // text, color 0 and a false visibility flag.
        if (changed != 0) {
            ImageBindingAdapter.setIcon(this.iconView, iconEntry);
            nr5.a(this.titleView, str);
            this.titleView.setTextColor(i);
            this.titleView.setVisibility(VisibilityUtils.toVisibility(z));
            nr5.a(this.subtitleView, str2);
            nr5.a(this.labelView, label);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Replaces any pending bits with 2 instead of adding to them; 2 lies inside the mask
            // that f checks, so the next pass rebinds everything.
            this.dirtyFlags = 2;
        }
        r();
    }

    @Override
    public final boolean p(int i, int i2, Object obj) {
        // Returns false for every argument, so no observed field change marks this binding dirty.
        return false;
    }

    @Override
    public final void setViewModel(WifiItemViewModel kzVar) {
        // The model is stored outside the lock; only the dirty bit update is synchronized.
        this.viewModel = kzVar;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        e(93);
        r();
    }

    public WifiItemBinding(f01 binding, View root, RelativeLayout rootLayout, TextView labelView, TextView titleView, TextView subtitleView) {
        super(binding, root, rootLayout, labelView, titleView, subtitleView);
    }
}
