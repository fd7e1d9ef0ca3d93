package unnamed;

import java.util.Iterator;

/**
 * Description: The iterator that unrolls the sequences of items.
 */
public final class FlatMapIterator<T, R, E> implements Iterator<E>, Peekable {

    /** The owning {@code FlatMapIterable}. */
    public final FlatMapIterable<T, R, E> owner;

    /** The iterator over the source sequence. */
    public final Iterator<T> sourceIterator;

    /** The current iterator over an inner sequence. */
    public Iterator<E> currentIterator;

    /**
     * State:
     * 0 - need advance()
     * 1 - has next
     * 2 - no next
     */
    public byte state;

    /**
     * Constructs an instance.
     * @param owner the owner iterable for mapping and flattening.
     */
    public FlatMapIterator(FlatMapIterable<T, R, E> owner) {
        this.owner = owner;
        // The source is iterated once per FlatMapIterator, starting at construction.
        this.sourceIterator = owner.source.iterator();
    }
    /**
     * Returns {@code true} if non-empty iterator over flat mapped
     * sequence is available, {@code false} otherwise.
     * @return {@code true} if non-empty iterator over flat mapped sequence
     * is available, {@code false} otherwise.
     */
    public final boolean advance() {

        // Keeps the current inner iterator while it still has elements.
        if (currentIterator != null && currentIterator.hasNext()) {
            state = 1;
            return true;
        }

        // Map and flatten source items until a non-empty inner iterator is found
        while (sourceIterator.hasNext()) {
            T item = sourceIterator.next();
            R flatMap = this.owner.mapper.apply(item);
            Iterator<E> flatIterator = this.owner.flattener.apply(flatMap);
            // Empty inner sequences are skipped, so state 1 always means currentIterator has an
            // element.
            if (flatIterator.hasNext()) {
                this.currentIterator = flatIterator;
                state = 1;
                return true;
            }
        }

        // State 2 is final. hasNext and next never call advance again after this point.
        state = 2;
        currentIterator = null;
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasNext() {
        // An element is already known to be available.
        if (state == 1) {
            return true;
        }
        // If we ran out of inner iterators.
        if (state == 2) {
            return false;
        }
        return advance();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final E next() {
        // Check if we're at the end of flat mapping.
        if (state == 2) {
            PermissionResultHandler.throwNoSuchElement();
            return null;
        }

        // State 1 skips advance. Resetting to 0 below makes the next hasNext recheck the current
        // inner iterator before pulling another source item.
        if (state == 0 && !advance()) {
            PermissionResultHandler.throwNoSuchElement();
            return null;
        }
        // Reset state.
        state = 0;

        // Get the next value on inner iterator.
        return currentIterator.next();
    }

    /**
     * Throws {@link UnsupportedOperationException}.
     * @throws UnsupportedOperationException Not supported.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
