/*
 * Walks a map's entries through a delegate iterator, wrapping any entry whose value is a LazyValue
 * in a LazyValueEntry. hasNext and remove pass straight through.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class IteratorWrapper implements Iterator {

    private final Iterator delegate;

    public IteratorWrapper(final Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        // Every element must be a Map.Entry; any other element throws ClassCastException.
        Map.Entry next = (Map.Entry) delegate.next();
        Object value = next.getValue();
        return value instanceof LazyValue ? new LazyValueEntry(next) : next;
    }

    @Override
    public void remove() {
        this.delegate.remove();
    }

}
