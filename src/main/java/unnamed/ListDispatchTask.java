package unnamed;

import java.util.List;

/**
 * Hands a list of items to the receiver of its owner.
 */
public final class ListDispatchTask implements Runnable {

    public final ListPublisher owner;

    public final List items;

    /**
     * @param owner      publisher whose receiver gets the items
     * @param collection items to be dispatched
     */
    public ListDispatchTask(ListPublisher owner, List collection) {
        this.owner = owner;
        items = collection;
    }

    @Override
    public final void run() {
        // owner.receiver is read when the task runs, not at construction. The same list reference
        // is passed on.
        owner.receiver.deliver(items);
    }
}
