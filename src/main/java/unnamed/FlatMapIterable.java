package unnamed;

import java.util.Iterator;

/**
 * Description: Flattens and flat maps iterables.
 */
public final class FlatMapIterable<T, R, E> implements SequenceSource<E> {

    /**
     * The original sequence.
     */
    public final SequenceSource<T> source;

    /**
     * The function that takes a source item and returns an
     * object that is then flattened.
     */
    public final ComposeCallback<T, R> mapper;

    /**
     * The function that takes the mapped object and returns its actual
     * iterator for extracting individual items.
     */
    public final ComposeCallback<R, Iterator<E>> flattener;

    /**
     * Creates an instance over the given source, mapper and flattener.
     */
    public FlatMapIterable(
            SequenceSource<? extends T> source,
            ComposeCallback<? super T, ? extends R> mapper,
            ComposeCallback<? super R, ? extends Iterator<? extends E>> flattener
    ) {
        // Only mapper is checked here. A null source fails once iterator() is called.
        if (mapper == null) {
            throw new NullPointerException();
        }
        this.source = (SequenceSource<T>) source;
        this.mapper = (ComposeCallback<T, R>) mapper;
        this.flattener = (ComposeCallback<R, Iterator<E>>) (ComposeCallback) flattener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Iterator<E> iterator() {
        // Each call returns a fresh iterator with its own state, so the sequence can be iterated
        // more than once.
        return new FlatMapIterator<T, R, E>(this);
    }
}
