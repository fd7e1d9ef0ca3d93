/*
 * Value class of three ContentColor entries, small, medium and large. equals compares all three
 * with ObjectUtils.areEqual, and hashCode and toString are built from the same three fields.
 */
package unnamed;

public final class ShapeScheme {
    public final ContentColor small;
    public final ContentColor medium;
    public final ContentColor large;

    public ShapeScheme() {
        this(0);
    }

    /**
     * Each entry comes from ShapeFactory.create: 4 for small and medium, and 0 for large.
     */
    public ShapeScheme(int defaultsMask) {
        ContentColor defaultSmall = ShapeFactory.create(4f);
        ContentColor defaultMedium = ShapeFactory.create(4f);
        ContentColor largeDefault = ShapeFactory.create(0f);
        this.small = defaultSmall;
        this.medium = defaultMedium;
        this.large = largeDefault;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ShapeScheme) {
            ShapeScheme that = (ShapeScheme) other;
            if (ObjectUtils.areEqual(this.small, that.small) && ObjectUtils.areEqual(this.medium, that.medium) && ObjectUtils.areEqual(this.large, that.large)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combined as (small * 31 + medium) * 31 + large over the same fields equals compares, so
        // equal schemes hash alike.
        int result = small.hashCode();
        int mediumResult = (result * 31) + medium.hashCode();
        return (mediumResult * 31) + large.hashCode();
    }

    @Override
    public final String toString() {
        return "Shapes(small=" + small + ", medium=" + medium + ", large=" + large + ")";
    }
}
