/*
 * Pairs a delegate with a context. d returns the context, f returns the delegate, and k forwards
 * each value to the delegate's k unchanged.
 */
package unnamed;

public final class DelegatingSubscriber<T> implements uv0<T>, jx0 {
    public final _a___________ delegate;
    public final vw0 context;

    public DelegatingSubscriber(_a___________ delegate, vw0 context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final vw0 d() {
        return this.context;
    }

    @Override
    public final jx0 f() {
        return this.delegate;
    }

    @Override
    public final void k(Object obj) {
        this.delegate.k(obj);
    }
}
