/*
 * Compares and prints the wrapped int as unsigned, while equality and hashing use the raw bits.
 */
package unnamed;

/** Wrapper around an Int that holds its primitive as an unsigned value. */
@InlineValue
public final class UnsignedInt implements Comparable {

  public final int value;

  public UnsignedInt(int value) {
    this.value = value;
  }

  @Override
  public int compareTo(Object obj) {
    int rhsInt = ((UnsignedInt) obj).value;
    // Flipping the sign bit makes signed comparison give unsigned order. With -1 and 1, lhs
    // becomes 0x7FFFFFFF and rhs becomes negative, so -1 (4294967295) ranks higher.
    int lhs = this.value ^ Integer.MIN_VALUE;
    int rhs = rhsInt ^ Integer.MIN_VALUE;

    return Intrinsics.compare(lhs, rhs);
  }

  @Override
  public boolean equals(Object o) {
    // Two wrappers are equal only when they hold the same 32 bits.
    return (o instanceof UnsignedInt) && (this.value == ((UnsignedInt) o).value);
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(value);
  }

  @Override
  public String toString() {
    // Masking after widening to long drops the sign extension, so -1 prints as "4294967295".
    return String.valueOf(value & 0xFFFFFFFFL);
  }
}
