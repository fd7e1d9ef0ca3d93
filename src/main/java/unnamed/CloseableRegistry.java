/*
 * Holds closeables in insertion order, together with a volatile closed flag and a lock object;
 * closeQuietly closes a single item.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public final LinkedHashMap closeables = new LinkedHashMap();
    public final LinkedHashSet closeableKeys = new LinkedHashSet();
    public volatile boolean closed = false;
    public final ServiceLocator lock = new ServiceLocator();

    /**
     * Null is skipped, but any Exception thrown while closing is rethrown wrapped in a
     * RuntimeException, so failures still reach the caller unchecked.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                Logger2.close(autoCloseable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
