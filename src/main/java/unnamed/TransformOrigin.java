/*
 * Wraps a packed long and bases equality, hashing and text on that long alone. Center packs 0.5
 * and 0.5 with FloatPacking.pack.
 */
package unnamed;

@zs2
public final class TransformOrigin {
    public static final int Unset = 0;
    public static final long Center = FloatPacking.pack(0.5F, 0.5F);
    public final long packedValue;

    public TransformOrigin(long j) {
        this.packedValue = j;
    }

    /**
     * Prints the raw long, not the two floats packed in it.
     */
    public static String asString(long j) {
        return "TransformOrigin(packedValue=" + j + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof TransformOrigin) && this.packedValue == ((TransformOrigin) obj).packedValue) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        return Long.hashCode(j);
    }

    @Override
    public final String toString() {
        return asString(this.packedValue);
    }
}
