/*
 * Walks a set stored as a map from each element to a link node that holds the next element's key,
 * starting at nextKey. The number of elements returned is compared with the map size to decide
 * when to stop, so the chain needs no end marker.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class PersistentSetIterator<E> implements Iterator<E>, Peekable {
    public final Map<E, LinkNode> map;
    public Object nextKey;
    /**
     * Counts the elements returned so far, not the size of the set.
     */
    public int size;

    public PersistentSetIterator(Object nextKey, Map<E, LinkNode> map) {
        this.nextKey = nextKey;
        this.map = map;
    }

    @Override
    public final boolean hasNext() {
        return this.size < this.map.size();
    }

    @Override
    public final E next() {
        if (hasNext()) {
            Object result = this.nextKey;
            this.size++;
            Object node = this.map.get(result);
            // A key missing from the map means its hash changed after insertion, so the chain
            // cannot be followed.
            if (node == null) {
                throw new ConcurrentModificationException("Hash code of an element (" + result + ") has changed after it was added to the persistent set.");
            }
            this.nextKey = ((LinkNode) node).next;
            return (E) result;
        }
        PermissionResultHandler.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
