/*
 * Wraps a concrete type and reports it as definitely not null. Attribute changes and delegate
 * swaps build a new wrapper. withNullability(true) drops the wrapper and returns the delegate made
 * nullable. refine turns a resolved type into its non-null form and wraps only the parts that are
 * type parameters.
 */
package unnamed;

public final class WrappingType extends DelegatingType implements CustomTypeMarker {
    public final ConcreteType delegate;

    public WrappingType(ConcreteType delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isDefinitelyNotNull() {
        return true;
    }

    @Override
    public boolean isMarkedNullable() {
        return false;
    }

    @Override
    public ResolvedType replaceAttributes(TypeAttributeSet newAttributes) {
        return new WrappingType(this.delegate.refineAttributes(newAttributes));
    }

    @Override
    public ConcreteType getDelegate() {
        return this.delegate;
    }

    @Override
    public ConcreteType withNullability(boolean nullable) {
        // false returns this unchanged, since the wrapper already reports not-null.
        return nullable ? this.delegate.withNullability(true) : this;
    }

    @Override
    public ConcreteType refineAttributes(TypeAttributeSet newAttributes) {
        return new WrappingType(this.delegate.refineAttributes(newAttributes));
    }

    @Override
    public DelegatingType replaceDelegate(ConcreteType delegate) {
        return new WrappingType(delegate);
    }

    @Override
    public ResolvedType refine(TypeReference typeReference) {
        ResolvedType type = typeReference.resolve();
        // A type that is neither a type parameter nor nullable is returned as resolved, with no
        // wrapping.
        if (!TypeChecks.isTypeParameter(type) && !TypeChecks.isNullable(type)) {
            return type;
        }
        if (type instanceof ConcreteType) {
            ConcreteType concreteType = (ConcreteType) type;
            // A nullable type that is not a type parameter just loses its nullability; only a type
            // parameter is wrapped as well.
            ConcreteType notNullType = concreteType.withNullability(false);
            if (TypeChecks.isTypeParameter(concreteType)) {
                return new WrappingType(notNullType);
            }
            return notNullType;
        } else if (type instanceof RangeType) {
            RangeType rangeType = (RangeType) type;
            ConcreteType lowerBound = rangeType.lowerBound;
            // Each bound is made non-null and wrapped on its own terms, and the new range then
            // carries the original type's enhancement.
            ConcreteType lower = lowerBound.withNullability(false);
            if (TypeChecks.isTypeParameter(lowerBound)) {
                lower = new WrappingType(lower);
            }
            ConcreteType upperBound = rangeType.upperBound;
            ConcreteType upper = upperBound.withNullability(false);
            if (TypeChecks.isTypeParameter(upperBound)) {
                upper = new WrappingType(upper);
            }
            return FlowDatabase.wrapEnhancement(TypeFactory.rangeType(lower, upper), FlowDatabase.getEnhancement(type));
        } else {
            ErrorLog.unreachable();
            return null;
        }
    }
}
