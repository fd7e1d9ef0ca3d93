/*
 * Delivers one result to every consumer queued under a key in the shared PendingRequests map. The
 * list is looked up and removed while PendingRequests.lock is held, so of two concurrent calls for
 * the same key only one gets the list.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingCallbackDispatcher implements ValueConsumer {
    public final String key;

    public PendingCallbackDispatcher(String str) {
        this.key = str;
    }

    @Override
    public final void accept(Object obj) {
        PendingRequests.Result result = (PendingRequests.Result) obj;
        ArrayList<ValueConsumer<PendingRequests.Result>> arrayList;
        synchronized (PendingRequests.lock) {
            SimpleMap<String, ArrayList<ValueConsumer<PendingRequests.Result>>> pending = PendingRequests.pending;
            arrayList = pending.get(this.key);
            // With no list stored under the key, there are no waiting consumers and the result is
            // dropped.
            if (arrayList == null) {
                return;
            }
            pending.remove(this.key);
        }
        // Callbacks run outside the lock.
        int i = 0;
        // Consumers are called in list order, and an exception from one stops the rest from
        // running.
        while (i < arrayList.size()) {
            arrayList.get(i).accept(result);
            i++;
        }
    }
}
