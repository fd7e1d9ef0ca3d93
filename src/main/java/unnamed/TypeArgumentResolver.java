/*
 * A handler bound to a scope that yields a result only from its second factory method. That method
 * looks up a matched typed entry for the callback under the host's entry key, then resolves the
 * argument's key through a ValueResolver built from the entry store and decoder.
 */
package unnamed;

public final class TypeArgumentResolver extends ScopedHandler<ResolvedValue> implements ResultFactory2 {
    public final ValueResolver resolver;

    public TypeArgumentResolver(EntryStore entry, ValueDecoder valueDecoder, ScopeProvider coroutineScope) {
        super(coroutineScope);
        this.resolver = new ValueResolver(entry, valueDecoder);
    }

    @Override
    public final Object createFirst(RequestArgument argument, RequestCallback callback, RequestContext context) {
        // The first factory produces no result for any input.
        return null;
    }

    @Override
    public final Object createSecond(RequestArgument argument, RequestCallback callback, RequestContext context) {
        EntryInfo.Typed.Matched info = EntryLookup.find(callback, this.host.entryKey);
        // With no matching entry nothing is resolved, and the caller gets null.
        if (info == null) {
            return null;
        }
        return this.resolver.resolve(context, info, argument.key);
    }
}
