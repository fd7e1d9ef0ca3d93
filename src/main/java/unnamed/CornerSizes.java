/*
 * Holds Zero, a ValueInterpolator that yields 0 for any size and density and prints as
 * ZeroCornerSize.
 */
package unnamed;

public final class CornerSizes {
    public static final ValueInterpolator Zero = new ValueInterpolator() {
        @Override
        public final float evaluate(long size, DensityScale density) {
            return 0.0f;
        }

        @Override
        public final String toString() {
            return "ZeroCornerSize";
        }
    };
}
