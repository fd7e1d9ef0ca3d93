/*
 * Keeps discovered BoxInfo entries in a linked list and looks one up by key while holding the
 * list's own monitor.
 */
package de.zalriza.efa.api.models.finder;

import java.util.LinkedList;

public class BoxInfoList extends LinkedList<BoxInfo> {

    /**
     * Returns the first entry in list order whose key equals the argument, or null for a null or
     * empty key or when nothing matches; an entry whose getKey returns null never matches.
     */
    public final synchronized BoxInfo findByKey(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        for (BoxInfo entry : this) {
            if (key.equals(entry.getKey())) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Overridden to take the same lock as findByKey, so a clear cannot run in the middle of a
     * lookup.
     */
    @Override
    public final synchronized void clear() {
        super.clear();
    }

}
