/*
 * Static helpers: an unsigned 16-bit range check and packing two floats' raw bits into one long.
 */
package unnamed;

public final class Bits {
    // The shared helpers, set by WlanApplication.onCreate.
    public static volatile SharedHelpers helpers;

    public static boolean isUnsignedShort(int value) {
        return value >= 0 && value <= 0x0000FFFF;
    }

    public static long packFloats(float x, float y) {
        // x fills the high 32 bits; toUnsignedLong stops a negative y's sign extension from
        // overwriting them.
        return Integer.toUnsignedLong(Float.floatToRawIntBits(x)) << 32 | Integer.toUnsignedLong(
                Float.floatToRawIntBits(y));
    }
}
