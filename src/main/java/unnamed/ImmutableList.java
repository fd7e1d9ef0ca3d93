/*
 * Read-only, index-based List base whose queries are built on size() and get(int) from subclasses.
 * Mutators throw UnsupportedOperationException. Iteration goes through ImmutableListIterator, with
 * one shared instance for empty lists. subList returns this, the shared empty list or a
 * SubListView over a range.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList extends CollectionBase implements List, RandomAccess {
    /**
     * Shared by every empty list, since listIterator returns it whenever isEmpty() is true; it
     * sits over ImmutableLists.EMPTY at position 0.
     */
    public static final ImmutableListIterator emptyIterator = new ImmutableListIterator(ImmutableLists.EMPTY, 0);

    /**
     * Writes elements 0..size-1 into array from index 0 and returns that count; the array must
     * hold at least size() slots.
     */
    @Override
    public int copyInto(Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
        return size;
    }

    @Override
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        // Sizes are compared first; then RandomAccess lists are compared by index, and others by
        // walking both iterators in step.
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        Object element = get(i);
                        Object otherElement = list.get(i);
                        // Elements match when they are the same reference or equal by equals, so
                        // two nulls match.
                        if (element != otherElement && (element == null || !element.equals(otherElement))) {
                            return false;
                        }
                    }
                    return true;
                }
                ImmutableListIterator sequenceConsumer = listIterator(0);
                Iterator sequenceSink = list.iterator();
                Object element;
                Object otherElement;
                do {
                    if (!sequenceConsumer.hasNext()) {
                        return !sequenceSink.hasNext();
                    }
                    if (!sequenceSink.hasNext()) {
                        return false;
                    }
                    element = sequenceConsumer.next();
                    otherElement = sequenceSink.next();
                } while (element == otherElement || element != null && element.equals(otherElement));
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same formula as List.hashCode: start at 1, then h = 31*h + element hash, so one element
        // with hash 97 gives 128. A null element makes this throw.
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(@CheckForNull Object obj) {
        // Null is never reported as present, so contains(null) is false; lastIndexOf treats null
        // the same way.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        // For example, subList(2, 5) on ten elements makes a view of length 3 starting at 2; a
        // full range returns this, and an empty range returns the shared empty list.
        Preconditions3.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return ImmutableLists.EMPTY;
        }
        return new SubListView(this, i, i3);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        Preconditions3.checkPositionIndexes(i, i, size());
        return isEmpty() ? emptyIterator : new ImmutableListIterator(this, i);
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    public ImmutableList(byte b) {
        super(b);
    }
}
