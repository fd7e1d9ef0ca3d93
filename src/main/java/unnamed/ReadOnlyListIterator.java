/*
 * Bidirectional ListIterator over an ImmutableSequence that moves a cursor between 0 and a size
 * captured at construction. It rejects add and set with UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends UnmodifiableIteratorBase implements ListIterator {
    /**
     * Cursor is the index next returns; previous steps back before reading.
     */
    public int cursor;
    public final int size;
    public final ImmutableSequence list;

    public ReadOnlyListIterator(ImmutableSequence list, int index) {
        super((byte) 1);
        int size = list.size();
        // An index equal to size is allowed and starts the iterator at the end, where only
        // previous can succeed.
        if (index < 0 || index > size) {
            ArgHelper.throwIndexOutOfBounds(IndexMessages.badPosition(index, "index", size));
            throw null;
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            PermissionResultHandler.throwNoSuchElement();
            return null;
        } else {
            return this.getElementAt(this.cursor++);
        }
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            PermissionResultHandler.throwNoSuchElement();
            return null;
        } else {
            // Pre-decrement: with size 3 and cursor 3, previous returns element 2 and leaves
            // cursor at 2, so a following next returns element 2 again.
            return this.getElementAt(--this.cursor);
        }
    }

    @Override
    @Deprecated
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

    public final Object getElementAt(int index) {
        return this.list.get(index);
    }
}
