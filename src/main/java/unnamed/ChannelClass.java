package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The frequency class that WifiChannelRegistry files a BSSID under: 2.4 GHz, the lower and the
 * upper 5 GHz sub-band, 6 GHz, or none. The order is the sort order of listDevices, and the two
 * 5 GHz sub-bands are ordinals 2 and 3.
 */
public enum ChannelClass {
    NoClass,
    Class24,
    ClassLow5,
    ClassHigh5,
    Class6;

    /** Every class, in declaration order. */
    public static final List<ChannelClass> ALL = Collections.unmodifiableList(Arrays.asList(values()));

    public final boolean isFiveGhzSubBand() {
        return this == ClassLow5 || this == ClassHigh5;
    }
}
