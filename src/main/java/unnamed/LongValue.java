/*
 * Immutable holder that returns the long passed to its constructor, exposed as a
 * LongValueProvider.
 */
package unnamed;

public final class LongValue implements LongValueProvider {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public final long getValue() {
        return this.value;
    }
}
