/*
 * List provider holding three fixed list instances plus a snapshot built once per instance from
 * every ItemKind entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListCollections implements ListProvider {

    public final ArrayList forwardList = new ArrayList();
    public final ArrayList backwardList = new ArrayList();
    public final ArrayList emptyList = new ArrayList(0);
    public final ArrayList snapshot;

    @Override
    public final ArrayList getForwardList() {
        return forwardList;
    }

    @Override
    public final ArrayList getBackwardList() {
        return backwardList;
    }

    @Override
    public final ArrayList getEmptyList() {
        return emptyList;
    }

    {
        // This instance initializer runs on each construction, calling createItem on each entry in
        // iteration order and collecting the results, so the snapshot holds one item per entry.
        Iterable values = ItemKind.entries.toIterable();
        ArrayList result = new ArrayList(CollectionHelpers.sizeHint(values));
        Iterator iterator = values.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            result.add(((ItemKind) item).createItem());
        }

        snapshot = result;
    }
}
