/*
 * Holds one color as a long and applies it to an fa paint in a. equals, hashCode and toString all
 * use that single value.
 */
package unnamed;

public final class SolidColor extends v20 {
    public final long colorValue;

    public SolidColor(long j) {
        this.colorValue = j;
    }

    @Override
    public final void a(float f, long j, fa paint) {
        paint.c(1.0f);
        long j2 = this.colorValue;
        // At exactly f = 1 the stored value is used untouched. Otherwise am0.b rebuilds the color
        // with am0.c of it scaled by f.
        if (!(f == 1.0f)) {
            j2 = am0.b(j2, am0.c(j2) * f);
        }
        paint.e(j2);
        // paint.g(null) runs only when paint.c is set, so a paint without one is left as it is.
        if (paint.c != null) {
            paint.g(null);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColor)) {
            return false;
        }
        long j = ((SolidColor) obj).colorValue;
        int i = am0.h;
        // Equality goes through h26.a on the two longs, while hashCode hashes the same long
        // directly.
        if (!h26.a(this.colorValue, j)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = am0.h;
        return Long.hashCode(this.colorValue);
    }

    @Override
    public final String toString() {
        return "SolidColor(value=" + am0.h(this.colorValue) + ")";
    }
}
