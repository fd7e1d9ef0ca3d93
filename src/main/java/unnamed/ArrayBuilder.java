/*
 * Groups an owner with two same-length arrays, values and waiters, plus a public count.
 */
package unnamed;

public final class ArrayBuilder {
    public int count;

    public final Object[] values;

    public final Bindable<Object>[] waiters;

    /**
     * Both arrays get length i, and count starts at zero.
     */
    public ArrayBuilder(int i, vw0 owner) {
        this.owner = owner;
        this.values = new Object[i];
        this.waiters = new Bindable[i];
    }

    public final vw0 owner;
}
