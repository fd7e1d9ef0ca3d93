/*
 * Derives new size constraints with a first value of 0, a clamped width taken from scale, a third
 * value of 0 and the input's max height. The width bound is used only for zoom or limiting 2, 4 or
 * 5.
 */
package unnamed;

public final class SizeCalculator {
    public static final long computeClampedSize(long size, boolean zoom, int limiting, float scale) {
        int max = Integer.MAX_VALUE;
        SizeConstraints.Factory sizeDeterminer = SizeConstraints.factory;
        if (zoom || limiting == 2 || limiting == 4 || limiting == 5) {
            if (SizeConstraints.hasBoundedWidth(size)) {
                max = SizeConstraints.getMaxWidth(size);
            }
        }
        // When max equals the min width, that value is used as it is; otherwise ceil(scale) is
        // clamped into [min, max]. For example, scale 12.3 with min 0 and max 10 gives 13, clamped
        // to 10.
        int clamped = max != SizeConstraints.getMinWidth(size) ? MathUtils.clamp(CameraUtil.ceilToInt(scale), SizeConstraints.getMinWidth(size), max) : max;
        return sizeDeterminer.create(
                0,
                clamped,
                0,
                SizeConstraints.getMaxHeight(size)
        );
    }

}
