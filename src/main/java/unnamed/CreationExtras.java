/*
 * Keyed extra values held in an insertion-ordered map; equality, hash and text all derive from
 * that map alone, so instances of different subclasses holding the same entries compare equal.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {

    /**
     * Shared empty variant whose get returns null for every key, whatever its map holds.
     */
    public static final class EmptyExtras extends CreationExtras {
        public static final EmptyExtras INSTANCE = new EmptyExtras();

        @Override
        public final <T> T get(Key<T> key) {
            return null;
        }
    }

    public interface Key<T> { }

    public final LinkedHashMap extras = new LinkedHashMap();

    public abstract <T> T get(Key<T> key);

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + extras + ")";
    }

    @Override
    public final int hashCode() {
        return extras.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof CreationExtras ? Equality.areEqual(extras, ((CreationExtras) other).extras) : false;
        }
    }
}
