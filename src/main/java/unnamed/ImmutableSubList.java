/*
 * Presents a window of another ImmutableList2 without copying anything. It shares the parent's
 * backing array and shifts every index by offset, so reads and nested sub-views resolve directly
 * to the parent's positions.
 */
package unnamed;

// A view of `length` elements of `list` starting at `offset`.
public final class ImmutableSubList extends ImmutableList2 {
  final ImmutableList2 list;
  public final transient int offset;
  public final transient int length;

  public ImmutableSubList(ImmutableList2 list, int offset, int length) {
    this.list = list;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public Object[] internalArray() {
    return list.internalArray();
  }

  @Override
  public int getStartIndex() {
    return list.getStartIndex() + offset;
  }

  @Override
  public int getEndIndex() {
    // The end is one past the view's last slot in the shared array; for example, parent start 2,
    // offset 3 and length 4 give the range 5 to 9.
    return list.getStartIndex() + offset + length;
  }

  @Override
  public int size() {
    return length;
  }

    @Override
    public Object get(int index) {
        Preconditions.checkIndex(index, length);
        return this.list.get(index + offset);
    }

  @Override
  public ImmutableList2 subList(int fromIndex, int toIndex) {
    Preconditions.checkRange(fromIndex, toIndex, length);
    // Bounds are checked against this view's length before shifting; with offset 3, subList(1, 4)
    // asks the parent for 4 to 7.
    return list.subList(fromIndex + offset, toIndex + offset);
  }
}
