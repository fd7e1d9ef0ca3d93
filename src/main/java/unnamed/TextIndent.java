/*
 * Immutable pair of long values from TextUnits, one for the first line and one for later lines. c
 * holds the indent with both set to TextUnits.of(0).
 */
package unnamed;

public final class TextIndent {
    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    public final long firstLine;
    public final long restLine;

    public static final TextIndent c = new TextIndent(TextUnits.of(0), TextUnits.of(0));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) other;
        // Each side is compared through UnitOps.equal; both must match.
        if (!UnitOps.equal(this.firstLine, textIndent.firstLine)) {
            return false;
        }
        if (!UnitOps.equal(this.restLine, textIndent.restLine)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For values f and r the hash is 31 * hash(f) + hash(r), so swapping firstLine and
        // restLine usually changes it.
        return (31 * Long.hashCode(this.firstLine)) + Long.hashCode(this.restLine);
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + UnitOps.format(this.firstLine) + ", restLine=" + UnitOps.format(this.restLine) + ')';
    }
}
