/*
 * Models a type with a lower and an upper bound that acts as its lower bound when used as a
 * delegate. Every transformation returns a new pair and leaves this one unchanged. Mapping and
 * nullability changes reach both bounds, while attribute changes and delegate replacement touch
 * only the lower bound. Both mapping entry points and withNullability route to mapBounds or
 * withBoundsNullability.
 */
package unnamed;

public final class FlexibleTypePair extends DelegatingType {
    public final BasicType lowerBound;
    public final BasicType upperBound;

    public FlexibleTypePair(BasicType lowerBound, BasicType upperBound) {
        super();
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public final BasicType getDelegate() {
        return this.lowerBound;
    }

    @Override
    public final ResolvedType mapTypes(TypeMapper mapper) {
        return mapBounds(mapper);
    }

    @Override
    public final BasicType mapBasicTypes(TypeMapper mapper) {
        return mapBounds(mapper);
    }

    @Override
    public final ResolvedType withAttributes(TypeAttributeSet attributes) {
        return withBasicAttributes(attributes);
    }

    @Override
    public final DelegatingType withDelegate(BasicType delegate) {
        // Only the lower bound is replaced, and the existing upper bound is carried over.
        return new FlexibleTypePair(delegate, this.upperBound);
    }

    // Only the lower bound takes the new attributes.
    @Override
    public final BasicType withBasicAttributes(TypeAttributeSet attributes) {
        return new FlexibleTypePair(this.lowerBound.withBasicAttributes(attributes), this.upperBound);
    }

    @Override
    public final BasicType withNullability(boolean z) {
        return withBoundsNullability(z);
    }

    @Override
    public final FlexibleTypePair mapBounds(TypeMapper mapper) {
        // The mapper's result for each bound is cast to BasicType, so a mapper returning any other
        // ResolvedType throws ClassCastException here.
        return new FlexibleTypePair((BasicType) mapper.mapType(this.lowerBound), (BasicType) mapper.mapType(this.upperBound));
    }

    @Override
    public final FlexibleTypePair withBoundsNullability(boolean z) {
        // Both bounds get the same flag, so a pair never ends up with one bound changed and the
        // other left as it was.
        return new FlexibleTypePair(this.lowerBound.withNullability(z), this.upperBound.withNullability(z));
    }
}
