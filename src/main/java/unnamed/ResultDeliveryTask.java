/*
 * Runnable that hands a callback's value to the request mapped from an integer key, or parks it
 * until a receiver exists.
 */
package unnamed;

public final class ResultDeliveryTask implements Runnable {
    public final RegistryHolder holder;
    public final int index;
    public final ResultValue callback;

    public ResultDeliveryTask(RegistryHolder holder, int index, ResultValue callback) {
        this.holder = holder;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object result = callback.value;
        RequestRegistry registry = holder;
        int key = index;

        String reqId = (String) registry.keys.get(key);
        // A key with no request id drops the result.
        if (reqId == null) return;

        PendingEntry pending = (PendingEntry) registry.entries.get(reqId);
        PendingSink pendingSink = pending != null ? pending.sink : null;

        // No receiver registered yet: keep the result until one is attached
        if (pendingSink == null) {
            // Any cached result for the id is removed before the new one is parked in
            // pendingResults.
            registry.cachedResults.remove(reqId);
            registry.pendingResults.put(reqId, result);
            return;
        }

        PendingSink sink = pending.sink;

        // Removing the id consumes its active mark, so a repeated run for the same id delivers
        // nothing unless the id is added again.
        if (registry.activeKeys.remove(reqId)) {
            sink.deliver(result);
        }
    }
}
