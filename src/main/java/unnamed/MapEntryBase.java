/*
 * Entry base whose toString prints the key, "=" and the value. Key "a" with value 1 gives "a=1".
 */
package unnamed;

import java.util.Map;

public abstract class MapEntryBase<K, V> implements Map.Entry<K, V> {
    @Override
    public final String toString() {
        // Casts this to MapSupport.KeyValueEntry, so subclasses must be that type.
        return ((MapSupport.KeyValueEntry) this).key + "=" + ((Object) ((MapSupport.KeyValueEntry) this).value);
    }
}
