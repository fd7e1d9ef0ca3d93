/*
 * Multimap storing Long values in per-key lists inside a backing map supplied at construction.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public abstract class LongValueMultimap extends MultimapBase implements Serializable {
    public final transient BackingMap map;

    public LongValueMultimap(BackingMap map) {
        super(0);
        // The backing map must start empty; a non-empty one makes construction fail.
        if (!map.isEmpty()) {
            Failures.illegalState();
            throw null;
        } else {
            this.map = map;
        }
    }

    @Override
    public final boolean put(Object key, Long value) {
        BackingMap map = this.map;
        // The first value for a key creates a list with room for three and stores it only after
        // the add succeeds; later values are appended to the existing collection.
        Collection existing = (Collection) map.get(key);
        if (existing == null) {
            ArrayList created = new ArrayList(3);
            if (created.add(value)) {
                map.put(key, created);
                return true;
            }
            // Reached only if a fresh list refuses the add; the key is not stored and false is
            // returned.
            Logger3.error("New Collection violated the Collection spec");
            return false;
        }

        return existing.add(value);
    }
}
