package unnamed;

/** Looks up texts kept in string arrays as "key|text" entries. */
public final class ArrayLookup {
    private ArrayLookup() {
    }

    /** The text of the entry whose key equals key, or null when there is none. */
    public static String lookup(String[] entries, String key) {
        if (key == null) {
            return null;
        }
        for (String entry : entries) {
            int bar = entry.indexOf('|');
            if (bar > 0 && entry.substring(0, bar).equals(key)) {
                return entry.substring(bar + 1);
            }
        }
        return null;
    }
}
