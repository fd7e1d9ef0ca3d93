/*
 * Defines equality, hashing and text for type projections from three values: isStar, getKind and
 * getType. Any Projection, not only subclasses, can compare equal.
 */
package unnamed;

public abstract class TypeProjectionBase implements Projection {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Projection)) {
            return false;
        }
        Projection other = (Projection) obj;
        // Two projections are equal only when their star flags match, their kinds are the same
        // reference and their types are equal.
        if (isStar() != other.isStar() || getKind() != other.getKind() || !getType().equals(other.getType())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = getKind().hashCode();
        // For a kind hash h, a placeholder type gives 31h + 19, a star projection gives 31h + 17,
        // and any other projection gives 31h plus the type's hash.
        if (TypeChecks.isPlaceholderType(getType())) {
            return (hashCode * 31) + 19;
        }
        return (hashCode * 31) + (isStar() ? 17 : getType().hashCode());
    }

    @Override
    public final String toString() {
        if (isStar()) {
            return "*";
        }
        // Invariant projections print only the type. Other kinds print the kind, a space and then
        // the type.
        if (getKind() == ProjectionKind.INVARIANT) {
            return getType().toString();
        }
        return getKind() + " " + getType();
    }
}
