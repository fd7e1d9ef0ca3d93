/*
 * Immutable set of eight qw0 values for sizes from extraSmall to extraExtraLarge. equals compares
 * all eight slots with dn2.a. hashCode folds them in declaration order with multiplier 31, and
 * toString prints them under the label Shapes.
 */
package unnamed;

public final class ShapeSet {
    public final qw0 extraSmall;
    public final qw0 small;
    public final qw0 medium;
    public final qw0 large;
    public final qw0 extraLarge;
    public final qw0 largeIncreased;
    public final qw0 extraLargeIncreased;
    public final qw0 extraExtraLarge;

    public ShapeSet(qw0 extraSmall, qw0 small, qw0 medium, qw0 large, qw0 extraLarge, qw0 largeIncreased, qw0 extraLargeIncreased, qw0 extraExtraLarge) {
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
        this.largeIncreased = largeIncreased;
        this.extraLargeIncreased = extraLargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    public ShapeSet() {
        // The n65 constants do not follow the slot order everywhere: extraLarge takes n65.f and
        // largeIncreased takes n65.e.
        this(n65.a, n65.b, n65.c, n65.d, n65.f, n65.e, n65.g, n65.h);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof ShapeSet)) {
            return false;
        }
        ShapeSet other = (ShapeSet) obj;
        if (!dn2.a(this.extraSmall, other.extraSmall)) {
            return false;
        }
        if (!dn2.a(this.small, other.small)) {
            return false;
        }
        if (!dn2.a(this.medium, other.medium)) {
            return false;
        }
        if (!dn2.a(this.large, other.large)) {
            return false;
        }
        if (!dn2.a(this.extraLarge, other.extraLarge)) {
            return false;
        }
        if (!dn2.a(this.largeIncreased, other.largeIncreased)) {
            return false;
        }
        if (!dn2.a(this.extraLargeIncreased, other.extraLargeIncreased)) {
            return false;
        }
        if (!dn2.a(this.extraExtraLarge, other.extraExtraLarge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starting from extraSmall, each step multiplies the running value by 31 and adds the next
        // field's hash. For example, with hashes 1 and 2 for the first two fields, the value after
        // small is 1*31+2 = 33. Every field must be non-null for this to return.
        return this.extraExtraLarge.hashCode() + ((this.extraLargeIncreased.hashCode() + ((this.largeIncreased.hashCode() + ((this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // largeIncreased is printed before extraLarge, unlike the field order, and the label for
        // extraLargeIncreased is written as extralargeIncreased.
        sb.append("Shapes(extraSmall=");
        sb.append(this.extraSmall);
        sb.append(", small=");
        sb.append(this.small);
        sb.append(", medium=");
        sb.append(this.medium);
        sb.append(", large=");
        sb.append(this.large);
        sb.append(", largeIncreased=");
        sb.append(this.largeIncreased);
        sb.append(", extraLarge=");
        sb.append(this.extraLarge);
        sb.append(", extralargeIncreased=");
        sb.append(this.extraLargeIncreased);
        sb.append(", extraExtraLarge=");
        sb.append(this.extraExtraLarge);
        sb.append(')');
        return sb.toString();
    }
}
