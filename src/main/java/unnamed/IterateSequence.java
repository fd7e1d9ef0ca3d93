/*
 * Builds a lazy sequence that starts with seed's value and produces each next element by applying
 * step to the previous one, ending at the first null. Each iterator() call creates an independent
 * SeedIterator, so seed runs once per iteration. Values are computed only when hasNext or next
 * asks for them.
 */
package unnamed;

import java.util.Iterator;

public final class IterateSequence<T> implements SequenceSource<T> {
    public final Action2<T> seed;
    public final ComposeCallback<T, T> step;

    public IterateSequence(Action2<? extends T> seed, ComposeCallback<? super T, ? extends T> step) {
        // step is null-checked eagerly; seed is not.
        step.getClass();
        this.seed = (Action2<T>) seed;
        this.step = (ComposeCallback<T, T>) step;
    }

    @Override
    public final Iterator<T> iterator() {
        final class SeedIterator implements Iterator<T>, Peekable {
            public T nextItem;
            // -2: seed not read yet, -1: next value not computed, 0: done, 1: value ready
            public int nextState = -2;

            /**
             * At state -2 it reads the seed, and otherwise applies step to the last item returned.
             * A null result sets state 0 (done) and anything else sets state 1 (ready). For
             * example, seed 1 with step x -> x < 3 ? x + 1 : null yields 1, 2, 3.
             */
            public final void calcNext() {
                Object value;
                int nextState = this.nextState;
                IterateSequence<T> owner = IterateSequence.this;
                if (nextState == -2) {
                    value = owner.seed.get();
                } else {
                    ComposeCallback<T, T> f = owner.step;
                    T current = this.nextItem;
                    current.getClass();
                    value = f.invoke(current);
                }
                this.nextItem = (T) value;
                nextState = value == null ? 0 : 1;
                this.nextState = nextState;
            }

            @Override
            public final boolean hasNext() {
                // Computes only when no value is pending, so repeated hasNext calls do not advance
                // the sequence.
                if (this.nextState < 0) {
                    calcNext();
                }
                return this.nextState == 1;
            }

            @Override
            public final T next() {
                if (this.nextState < 0) {
                    calcNext();
                }
                if (this.nextState != 0) {
                    T value = this.nextItem;
                    value.getClass();
                    // Marks the value consumed, so the next call computes the following element
                    // from it.
                    this.nextState = -1;
                    return value;
                }
                // Reached only after the sequence has ended.
                PermissionResultHandler.throwNoSuchElement();
                return null;
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new SeedIterator();
    }
}
