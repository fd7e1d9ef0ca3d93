/*
 * Action2 that returns the list element at a fixed index, read anew on each getValue call and cast
 * to ItemEntry.
 */
package unnamed;

import java.util.List;

public final class IndexedListSupplier implements Action2 {

    public final List items;
    public final int index;

    public IndexedListSupplier(int index, List items) {
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object getValue() {
        return (ItemEntry) this.items.get(this.index);
    }
}
