/*
 * A value holder for an optional icon resource id. Equality and hashing depend only on that id.
 * toString also reports a null image URL and no circle cropping, and both are fixed text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IconEntry {

    /**
     * Null means no resource. equals compares this field in a null-aware way, so two entries with
     * null are equal.
     */
    public Integer iconResource = null;

    // The argument is not used.
    public IconEntry(int i) {
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IconEntry) {
                IconEntry iconEntry = (IconEntry) other;
                if (Intrinsics.areEqual(this.iconResource, iconEntry.iconResource)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.iconResource;
        // 961 is 31 * 31. Example: a null resource gives 0 * 961 + Boolean.hashCode(false), which
        // is 1237.
        int iHashCode = (num == null ? 0 : num.hashCode()) * 961;
        return Boolean.hashCode(false) + iHashCode;
    }

    @Override
    public final String toString() {
        // The URL and crop parts are literal text and do not come from any field.
        return "EntryImage(iconResource=" + this.iconResource + ", imageUrl=null, isCircleCropped=false)";
    }
}
