/*
 * Read-only list iterator over ht6 whose cursor sits between elements, in the range 0 to size:
 * next reads at the cursor and then advances, and previous steps back and then reads. add and set
 * always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableListIterator extends ReadOnlyIterator implements ListIterator {
    public int cursor;
    /**
     * Taken once at construction, so hasNext does not see later size changes in source.
     */
    public final int size;
    public final ht6 source;

    public ImmutableListIterator(ht6 source, int n) {
        super((byte) 3);
        int size = source.size();
        // n may equal size, which starts past the last element: with size 3 and n 3, hasNext is
        // false and previous returns index 2.
        Preconditions3.checkPositionIndex(n, size);
        this.size = size;
        this.cursor = n;
        this.source = source;
    }

    public final Object elementAt(int i) {
        return this.source.get(i);
    }

    @Override // java.util.ListIterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.ListIterator
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return elementAt(i);
        }
        // Running past the end goes through throwNoSuchElement instead of reading source.
        PermissionResultHandler.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return elementAt(i);
        }
        PermissionResultHandler.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
