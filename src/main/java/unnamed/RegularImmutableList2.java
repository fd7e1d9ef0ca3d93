/*
 * Immutable list backed by an array of which only the first length slots are used. Reads are
 * bounds-checked against length, not against the array's length, and copies take exactly length
 * elements from index 0. EMPTY uses a zero-length array.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList2 extends ImmutableList2 {
    public static final RegularImmutableList2 EMPTY = new RegularImmutableList2(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public RegularImmutableList2(Object[] array, int length) {
        this.elements = array;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        Preconditions2.checkIndex(index, this.length);
        Object result = this.elements[index];
        // A null element throws NullPointerException rather than being returned.
        Objects.requireNonNull(result);
        return result;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final void copyIntoArray(Object[] dst) {
        System.arraycopy(this.elements, 0, dst, 0, this.length);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
