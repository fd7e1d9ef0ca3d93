/*
 * Immutable list over an array in which only the first length slots count as elements. get checks
 * the index against length and rejects a null slot. copyIntoArray and the internal accessors
 * expose the range 0 to length directly from the backing array.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableListBase {

    /**
     * Shared empty instance over a zero-length array.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

    public final transient Object[] elements;

    public final transient int length;

    public RegularImmutableList(Object[] elements, int size) {
        this.elements = elements;
        this.length = size;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        // Copies exactly length elements into dst starting at offset and returns the next free
        // index. For example, offset 2 with length 3 returns 5.
        System.arraycopy(elements, 0, dst, offset, length);
        return offset + length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length, not against the array size, so slots past length
        // are never read.
        ElementPreconditions.checkElementIndex(index, length);
        Object element = elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return length;
    }
}
