/*
 * Value key made of a name and a parent key, compared field by field, where a null field equals
 * only another null.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey2 {
    public String name;
    public ParentKey parent;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CacheKey2)) {
            return false;
        }
        CacheKey2 key = (CacheKey2) other;
        String name = this.name;
        String otherName = key.name;
        // A null name matches only a null name; otherwise String.equals decides, and the parent is
        // checked the same way.
        if (name == null) {
            if (otherName != null) {
                return false;
            }
        } else if (!name.equals(otherName)) {
            return false;
        }

        ParentKey parent = this.parent;
        ParentKey otherParent = key.parent;
        if (parent == null) {
            if (otherParent != null) {
                return false;
            }
        } else if (!parent.equals(otherParent)) {
            return false;
        }

        return true;
    }

    /**
     * Hashes the same two fields that equals compares, so equal keys hash alike as long as
     * ParentKey keeps its own equals and hashCode in step.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(name, parent);
    }
}
