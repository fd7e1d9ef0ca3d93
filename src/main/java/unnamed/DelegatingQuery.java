/*
 * Wraps another query and forwards support, transform, caching and context calls to it unchanged,
 * while reporting itself valid whatever the delegate says.
 */
package unnamed;

/**
 * A query that delegates to another {@link QueryBase}.
 */
public final class DelegatingQuery extends QueryBase {
    public final QueryBase delegate;

    public DelegatingQuery(QueryBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isSupported() {
        return this.delegate.isSupported();
    }

    @Override
    public final boolean isValid() {
        // Validity is not forwarded: this always returns true, whatever the delegate reports.
        return true;
    }

    @Override
    public final Reference transform(Reference reference) {
        return this.delegate.transform(reference);
    }

    @Override
    public final Resolution resolve(Options context) {
        // A null delegate result is passed through as null; otherwise it is wrapped with the
        // source declaration when that is a ParameterDeclaration, or with null.
        Resolution parcel = this.delegate.resolve(context);
        if (parcel != null) {
            Declaration declaration = context.source().declaration();
            return IntUtils.wrap(parcel, declaration instanceof ParameterDeclaration ? (ParameterDeclaration) declaration : null);
        } else {
            return null;
        }
    }

    @Override
    public final boolean shouldCache() {
        return this.delegate.shouldCache();
    }

    @Override
    public final Options withContext(Options context, ContextAdapter adapter) {
        return this.delegate.withContext(context, adapter);
    }
}
