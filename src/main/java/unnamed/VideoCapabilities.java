/*
 * Describes a codec's video limits: width, height and frame-rate ranges, the range of one
 * dimension for a given value of the other, alignment, bitrate limit and size checks. Factory
 * creates an instance from a codec name.
 */
package unnamed;

import android.util.Range;

public interface VideoCapabilities {
    Range<Integer> getWidthRange();

    Range<Integer> getHeightRange();

    int getAlignment();

    Range<Integer> getFrameRateRange();

    Range<Integer> getWidthRangeFor(int height);

    Range<Integer> getHeightRangeFor(int width);

    int getBitrateLimit();

    boolean isSizeAdjustable();

    boolean isSizeSupported(int width, int height);

    // Also accepts the size with width and height swapped when isSizeAdjustable() allows it.
    default boolean isSizeSupportedWithSwap(int width, int height) {
        // For example, with only 1920x1080 supported, a call with (1080, 1920) fails here and then
        // returns true if isSizeAdjustable() is true.
        if (isSizeSupported(width, height)) {
            return true;
        }
        return isSizeAdjustable() && isSizeSupported(height, width);
    }

    interface Factory {
        VideoCapabilities create(String codecName);
    }
}
