/*
 * A Map view over a multimap's backing map, where each value is a collection of entries for one
 * key. Reads and equality delegate to the backing map, and keySet comes from the owner. get wraps
 * the stored collection in a list view tied to the owner. remove detaches a key's collection and
 * returns a copy of its contents. clear either empties the owner's own map directly or removes the
 * view's entries one at a time through an iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

import javax.annotation.CheckForNull;

public final class AsMapView extends d37 {

    /**
     * Maps each key to its Collection of values; transient, so it is not part of the serialized
     * form.
     */
    public final transient w07 backingMap;
    /**
     * The multimap this view belongs to; get casts it to iz6 when building list views.
     */
    public final vy6 owner;

    public AsMapView(vy6 owner, w07 backingMap) {
        super();
        this.owner = owner;
        this.backingMap = backingMap;
    }

    @Override
    public final Set keySet() {
        return this.owner.b();
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }

    @Override
    public final void clear() {
        // Identity test: only when this view wraps the owner's whole map (field i) is every value
        // collection emptied and the map cleared directly; a narrower view instead removes its
        // entries one by one via tx6.
        if (this.backingMap == this.owner.i) {
            w07 ownerMap = this.owner.i;
            for (Collection collection : (Collection<Collection>) ownerMap.values()) {
                collection.clear();
            }

            ownerMap.clear();
        } else {
            tx6 iterator = new tx6(this);

            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }

        }
    }

    @Override
    @CheckForNull
    public final Object remove(@CheckForNull Object key) {
        // A key with no entry, or one the map returns null for, yields null without touching
        // anything else.
        Collection collection = (Collection) this.backingMap.remove(key);
        if (collection == null) {
            return null;
        }

        // The caller receives a fresh ArrayList copy of the removed values, and the stored
        // collection is then emptied, so anything still holding it sees no values.
        ArrayList output = new ArrayList(3);
        output.addAll(collection);
        collection.size();
        collection.clear();
        return output;
    }

    @Override
    public final boolean equals(@CheckForNull Object other) {
        boolean equal;
        // Identity short-circuits; otherwise equality is the backing map's, so this view equals
        // any map equal to its backing map.
        if (other != this) {
            equal = this.backingMap.equals(other);
        } else {
            equal = true;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override
    public final String toString() {
        return this.backingMap.toString();
    }

    @Override
    @CheckForNull
    public final Object get(@CheckForNull Object key) {
        Object value = null;
        // Keys the backing map rejects with ClassCastException or NullPointerException are treated
        // as absent, so get returns null instead of throwing.
        try {
            value = this.backingMap.get(key);
        } catch (ClassCastException | NullPointerException e) {
            // keys the backing map cannot handle have no value
        }
        Collection collection = (Collection) value;
        sy6 result = null;
        if (collection != null) {
            iz6 multimap = (iz6) this.owner;
            List list = (List) collection;
            // RandomAccess lists get the hy6 wrapper and other lists get sy6; both carry the owner
            // and key along with the list.
            result = list instanceof RandomAccess ? new hy6(multimap, key, list, null) : new sy6(multimap, key, list, null);
        }

        return result;
    }

    @Override
    public final boolean containsKey(@CheckForNull Object key) {
            boolean contains = false;

            // As in get, a key of the wrong type or a null key the map refuses counts as absent
            // rather than an error.
            try {
                contains = this.backingMap.containsKey(key);
            } catch (ClassCastException | NullPointerException e) {
                return false;
            }

            return contains;

    }

}
