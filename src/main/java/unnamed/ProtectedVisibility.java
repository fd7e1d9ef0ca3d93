/*
 * Visibility named protected_and_package, shared as PROTECTED_AND_PACKAGE, whose next lower level
 * is Visibilities.Protected.
 */
package unnamed;

public final class ProtectedVisibility extends Visibility {
    public static final ProtectedVisibility PROTECTED_AND_PACKAGE = new ProtectedVisibility("protected_and_package", true);

    public ProtectedVisibility(String name, boolean baseAccess) {
        super(name, baseAccess);
    }

    @Override
    public final String displayName() {
        return "protected/*protected and package*/";
    }

    /**
     * Returns 0 for itself, null for Internal since the two are not ordered here, 1 for Private or
     * PrivateToThis, and -1 for any other visibility. Null input throws NullPointerException.
     */
    @Override
    public final Integer compareVisibility(Visibility visibility) {
        visibility.getClass();
        if (this == visibility)
            return 0;
        if (visibility == Visibilities.Internal.INSTANCE)
            return null;
        VisibilityGroup visibility2 = Visibilities.group;
        if ((visibility == Visibilities.Private.INSTANCE) || (visibility == Visibilities.PrivateToThis.INSTANCE))
            return 1;
        return -1;
    }

    @Override
    public final Visibility getNextLower() {
        return Visibilities.Protected.INSTANCE;
    }
}
