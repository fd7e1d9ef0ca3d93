/*
 * Multimap that returns each key's values as a list view over the backing map's collection. It
 * chooses a random-access view when the list supports random access.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class ListViewFactory extends ListMultimap implements IndexedMultimap {
    public ListViewFactory(BackingMap backingMap) {
        super(backingMap);
    }

    @Override
    public final List valuesOf(Object obj) {
        List arrayList;
        // The stored collection is cast to List, so every value held in the map must be a List.
        Collection collection = (Collection) map.get(obj);
        if (collection == null) {
            // For a missing key, a fresh empty ArrayList with capacity 3 is handed to the view and
            // is not put into the map here. Because ArrayList implements RandomAccess, a missing
            // key always yields a RandomAccessListView.
            arrayList = new ArrayList(3);
        } else {
            arrayList = (List) collection;
        }
        if (arrayList instanceof RandomAccess) {
            return new RandomAccessListView(this, obj, arrayList, null);
        }
        return new WrappedListView(this, obj, arrayList, null);
    }
}
