/*
 * Callback that removes its continuation from the owner's waiters while holding the owner's lock,
 * then returns the unit value.
 */
package unnamed;

public final class RemoveFromMapTask implements ComposeCallback {
    public final CancellableContinuation2 key;
    public final WaiterRegistry owner;

    public RemoveFromMapTask(WaiterRegistry owner, CancellableContinuation2 continuation) {
        this.owner = owner;
        this.key = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable or null, or this cast throws.
        Throwable error = (Throwable) obj;
        WaiterRegistry registry = this.owner;
        Object lock = registry.lock;
        CancellableContinuation2 continuation = this.key;
        // The owner's own lock object guards the waiters collection, so removal here is serialised
        // with the other code that locks it.
        synchronized (lock) {
            registry.waiters.remove(continuation);
        }
        return UnitValue.instance;
    }
}
