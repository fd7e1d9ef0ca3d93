/*
 * An index source over a List: createIndex casts the held source to List and wraps it in a
 * ListIndexMapping.
 */
package unnamed;

import java.util.List;

public final class ListMapping extends IndexedSource {

    public ListMapping(Object obj, byte b) {
        super(obj, b);
    }

    @Override
    public final IndexMapping<Integer, Integer> createIndex() {
        return new ListIndexMapping((List) source, (byte) 0);
    }
}
