/*
 * Immutable text range packed into one long, with equality and hashing based on the packed value.
 */
package unnamed;

@ImmutableType
public final class TextRange {
    public static final int ZERO_INDEX = 0;
    public final long packed;
    public static final long ZERO = RuntimeHelpers.packRange(0, 0);

    public TextRange(long j) {
        this.packed = j;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TextRange)) {
            return false;
        }
        return this.packed == ((TextRange) obj).packed;
    }

    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextRange(");
        long j = this.packed;
        // toString prints the high 32 bits and then the low 32 bits; for example, a packed value
        // of (3L << 32) | 7 shows 3, then 7.
        sb.append((int) (j >> 32));
        sb.append(", ");
        return JsonLogger.appendAndClose(sb, (int) (j & 4294967295L), ')');
    }
}
