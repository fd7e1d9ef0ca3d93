/*
 * Mutable slot for a pending pair made of a Void resolver and an associated value.
 */
package unnamed;

public final class PendingCallbacks<T> {
    public ValuePair<FutureAdapter.Resolver<Void>, T> pending;
}
