/*
 * Wraps a callback as a value observer, forwarding each onChanged value to it, and takes its
 * equality and hash code from that callback, so two wrappers around equal callbacks compare equal.
 */
package unnamed;

public final class ConsumerSubscriber implements ValueObserver, Provider {
    public final ComposeCallback callback;

    public ConsumerSubscriber(ComposeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both a ValueObserver and a Provider can match, not only this class,
        // as long as its provided function equals this callback.
        if ((obj instanceof ValueObserver) && (obj instanceof Provider)) {
            return this.callback.equals(((Provider) obj).provide());
        }
        return false;
    }

    @Override
    public final FunctionBase<?> provide() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
