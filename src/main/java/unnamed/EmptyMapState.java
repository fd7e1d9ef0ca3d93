/*
 * An array-backed map whose overflow map and its view both start as the shared empty map. release
 * checks the keys before handing off to the superclass.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapState extends ArrayBackedMap {

    public EmptyMapState() {
        overflowMapView = overflowMap = Collections.EMPTY_MAP;
    }

    @Override
    public final void release() {
        if (!immutable) {
            final int size = this.entryCount;
            // While the map is still mutable, every array key and overflow key must be a non-null
            // EntryKey, or the cast or getClass throws.
            for (int i = 0; i < size; i++) {
                ((EntryKey) entryAt(i).key).getClass();
            }

            for (Map.Entry entry : overflowEntries()) {
                ((EntryKey) entry.getKey()).getClass();
            }
        }
        super.release();
    }
}
