/*
 * Gives type projections value semantics. Two are equal when dn2.a returns true for their names
 * and their scopes are equal, the hash mixes those same two parts, and toString prints the name
 * with a variance prefix. Every method casts this to TypeProjectionImpl (equals also casts the
 * other object), so each subclass must be one.
 */
package unnamed;

public abstract class TypeProjectionBase2 implements TypeProjection {

    public final ProjectionScope scope;

    public final z03 lazyValue;

    public TypeProjectionBase2(ProjectionScope scope) {
        this.scope = scope;
        lazyValue = SharedHelpers.createFactory(l23.PUBLICATION, new ScopeInitializer(this, (byte) 6));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypeProjectionBase2)) {
            return false;
        }
        return dn2.a(((TypeProjectionImpl) this).name, ((TypeProjectionImpl) ((TypeProjectionBase2) obj)).name) && scope.equals(((TypeProjectionBase2) obj).scope);
    }

    @Override
    public final int hashCode() {
        return ((TypeProjectionImpl) this).name.hashCode() + (scope.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder toString = new StringBuilder();

        TypeProjectionImpl thisImpl = (TypeProjectionImpl) this;

        // Variance ordinal 2 adds the prefix "out ", so a name T gives "out T". Ordinals 0 and 1
        // add nothing, and any other ordinal calls el.i() and returns null.
        int ordinal = thisImpl.variance.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    el.i();
                    return null;
                } else {
                    toString.append("out ");
                }
            } else {
                toString.append("");
            }
        } else {
            UnitValue unitValue = UnitValue.instance;
        }

        return toString.append(thisImpl.name)
                .toString();
    }
}
