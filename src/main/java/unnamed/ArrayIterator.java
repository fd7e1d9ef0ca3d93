/*
 * Walks a fixed array in index order as a read-only iterator; the index starts at zero and only
 * next advances it.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator<T> implements Iterator<T>, MappedMarker {
    public final T[] array;
    public int index;

    public ArrayIterator(T[] array) {
       this.array = array;
    }

    @Override
    public final boolean hasNext() {
       return index < array.length;
    }

    @Override
    public final T next() {
       try {
          return array[index++];
       } catch (ArrayIndexOutOfBoundsException e) {
          // The post-increment already moved the index before the access failed, so it is stepped
          // back; hasNext then stays false, and next reports the error and returns null instead of
          // throwing.
          --index;
          Registry2.reportError(e.getMessage());
          return null;
       }
    }

    @Override
    public final void remove() {
       throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
 }
