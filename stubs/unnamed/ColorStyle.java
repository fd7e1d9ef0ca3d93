// Stand-in for the device-icon library's ColorStyle (not served): picks an illustration for a router model name.
package unnamed;

import de.zalriza.android.wlanapp.R;

import java.util.Locale;

public final class ColorStyle {
    private ColorStyle() {
    }

    /** Colour and size variants of the icons; every variant uses the same illustration here. */
    public enum Variant {
        COLORED_SMALL,
        COLORED_MEDIUM,
        COLORED_MEDIUM_NO_PADDING
    }

    /**
     * The illustration for a device model: repeaters, powerline adapters and boxes each have one;
     * any other model gives null, and the caller falls back to its own icon.
     */
    public static Integer getIconResId(String model, Variant variant) {
        if (model == null) {
            return null;
        }
        String name = model.toLowerCase(Locale.ROOT);
        if (name.contains("repeater")) {
            return R.drawable.ic_36_mast_illu_repeater;
        }
        if (name.contains("powerline")) {
            return R.drawable.ic_36_mast_illu_powerline;
        }
        if (name.contains("box")) {
            return R.drawable.ic_36_mast_illu_box;
        }
        return null;
    }
}
