/*
 * Immutable value describing one composition group frame by its key, an optional source info and
 * an optional offset; equality, hashing and text all cover the same three fields.
 */
package unnamed;

public final class ComposeStackTraceFrame {
    public final int groupKey;
    public final SourceInfo sourceInfo;
    public final Integer groupOffset;

    public ComposeStackTraceFrame(int groupKey, SourceInfo sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.sourceInfo = sourceInfo;
        this.groupOffset = groupOffset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComposeStackTraceFrame)) return false;

        ComposeStackTraceFrame o = (ComposeStackTraceFrame) other;
        if (groupKey != o.groupKey) return false;
        // Intrinsics.areEqual treats two nulls as equal, so frames without source info or offset
        // can still match.
        if (!Intrinsics.areEqual(sourceInfo, o.sourceInfo)) return false;
        return Intrinsics.areEqual(groupOffset, o.groupOffset);
    }

    @Override
    public int hashCode() {
        // Standard hash with multiplier 31, where a null field contributes 0, matching the
        // null-safe equality above.
        int result = Integer.hashCode(groupKey);
        result = 31 * result + (sourceInfo == null ? 0 : sourceInfo.hashCode());
        result = 31 * result + (groupOffset != null ? groupOffset.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ComposeStackTraceFrame(groupKey=" + groupKey + ", sourceInfo=" + sourceInfo + ", groupOffset=" + groupOffset + ")";
    }
}
