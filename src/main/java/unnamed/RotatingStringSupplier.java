/*
 * Hands out StringPool entries in a cycle over the first length entries, advancing a shared
 * counter.
 */
package unnamed;

public final class RotatingStringSupplier implements Action2 {
    public final IntRef counter;
    public final int length;

    public RotatingStringSupplier(IntRef counter, int i) {
        this.counter = counter;
        this.length = i;
    }

    @Override // unnamed.Action2
    public final Object nextValue() {
        // The counter is read, then incremented: with length 3 and counter 4, entry 1 is returned
        // and the counter becomes 5.
        return (String) StringPool.entries.get(this.counter.element++ % this.length);
    }
}
