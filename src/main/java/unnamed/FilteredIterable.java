/*
 * Wraps a SequenceSource so that iterating it yields only the source's leading Descriptor
 * elements. Each call to iterator creates a new inner iterator over a new source iterator, so
 * separate iterations do not share a position.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable<T> implements SequenceSource<T> {
    public final SequenceSource<T> source;

    public FilteredIterable(SequenceSource source) {
        this.source = source;
    }

    @Override
    public final Iterator<T> iterator() {
        // Yields the leading elements for as long as they are Descriptors and stops at the first one that is not.
        final class TakeWhileIterator implements Iterator<T>, MappedMarker {
            private final Iterator<T> sourceIterator = source.iterator();
            /**
             * Minus one means the next element has not been fetched yet, one means nextItem holds
             * it, and zero means iteration is over.
             */
            private int state = -1;
            private T nextItem;

            private void advance() {
                if (sourceIterator.hasNext()) {
                    T item = sourceIterator.next();
                    // Every element is cast to Element first, so a source item of any other type
                    // throws ClassCastException.
                    Element element = (Element) item;
                    if (element instanceof Descriptor) {
                        this.state = 1;
                        this.nextItem = item;
                        return;
                    }
                }
                // Reached for an exhausted source or a non-Descriptor element. Nothing moves state
                // away from zero, so later hasNext calls keep returning false without reading the
                // source again.
                this.state = 0;
            }

            @Override
            public boolean hasNext() {
                if (this.state == -1) {
                    advance();
                }
                return this.state == 1;
            }

            @Override
            public T next() {
                if (this.state == -1) {
                    advance();
                }
                if (this.state == 0) {
                    PermissionResultHandler.throwNoSuchElement();
                    return null;
                } else {
                    T result = this.nextItem;
                    this.nextItem = null;
                    // Clearing the buffered item and going back to minus one makes the next
                    // hasNext or next call fetch a new element.
                    this.state = -1;
                    return result;
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TakeWhileIterator();
    }
}
