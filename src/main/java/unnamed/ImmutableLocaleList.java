/*
 * Read-only Collection of LocaleItem backed by the list given at construction. Every mutating
 * method throws UnsupportedOperationException, while queries, iteration, equality and hashing
 * defer to the backing list. LocaleListCache.get builds a list from the platform's default
 * LocaleList. It caches that list beside its source in a shared slot, under the slot's lock.
 */
package unnamed;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/**
 * This class defines a sequence of locales where each locale can be retrieved by its order.
 * The objects of this class are final and cannot be modified once the object is created.
 *
 *
 * @see LocaleList
 *
 */
public final class ImmutableLocaleList implements Collection, Peekable {

    /**
     * Captured once in the constructor, so later changes to the passed list do not reach size,
     * although isEmpty reads the list directly.
     */
    public final int count;
    public final List<LocaleItem> localeList;
    /**
     * Shared empty instance backed by EmptyItemList.INSTANCE.
     */
    public static final ImmutableLocaleList EMPTY = new ImmutableLocaleList(EmptyItemList.INSTANCE);


    /**
     * Builds the list for the platform's default locales, reusing the cached list
     * while the platform LocaleList stays the same.
     */
    public static final class LocaleListCache {

        /**
         * Rebuilds only when nothing is cached or when the default LocaleList is a different
         * object. The check compares references, so an equal but new LocaleList still causes a
         * rebuild.
         */
        public static ImmutableLocaleList get() {
            final ValueSlots cache = LocaleCacheHolder.CACHE;
            final LocaleList default1 = LocaleList.getDefault();
            // Locking on the slot's third value keeps the check and the update of first and second
            // together.
            synchronized ((LockHandle) cache.third) {
                ImmutableLocaleList value = (ImmutableLocaleList) cache.second;
                if (value == null || default1 != (LocaleList) cache.first) {
                    final int size = default1.size();
                    final ArrayList<LocaleItem> list = new ArrayList<>(size);
                    for (int i2 = 0; i2 < size; ++i2) {
                        list.add(new LocaleItem(default1.get(i2)));
                    }
                    value = new ImmutableLocaleList(list);
                    // Stores the source LocaleList next to the built list so the next call can
                    // compare against it.
                    cache.first = default1;
                    cache.second = value;
                    return value;
                }
                return value;
            }
        }
    }



    /**
     * Create a new locale list holding the given locales.
     *
     * @param results the locales of the list.
     */
    public ImmutableLocaleList(final List<LocaleItem> results) {
        super();
        this.localeList = results;
        this.count = this.localeList.size();
    }

    @Override
    public final int size() {
        return this.count;
    }

    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    public final boolean contains( final Object results) {
        // Any value that is not a LocaleItem, null included, gives false without touching the
        // list.
        if (!(results instanceof LocaleItem)) {
            return false;
        }
        final LocaleItem localeItem = (LocaleItem) results;
        final boolean a = this.localeList.contains(localeItem);
        return a;
    }

    public final Iterator<LocaleItem> iterator() {
        return this.localeList.iterator();
    }

    public final Object[] toArray() {
        return LockHandle.toUntypedArray(this);
    }

    public final Object[] toArray(final Object[] array) {
        return LockHandle.toTypedArray(this, array);
    }

    /**
     * Each mutator throws, so the backing list cannot be changed through this class.
     */
    public final boolean add( final Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean remove( final Object results) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean containsAll(final Collection results) {
        final boolean containsAll = this.localeList.containsAll(results);
        return containsAll;
    }

    public final boolean addAll(final Collection items) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean removeAll(final Collection results) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean retainAll(final Collection items) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean removeIf( final Predicate filter) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final int hashCode() {
        return this.localeList.hashCode();
    }

    public final boolean equals( final Object o) {
        if (this == o) {
            return true;
        }
        // Equal only to another ImmutableLocaleList with an equal backing list; hashCode uses the
        // same list, which keeps the two consistent.
        if (o instanceof ImmutableLocaleList) {
            final ImmutableLocaleList localeList = (ImmutableLocaleList) o;
            if (this.localeList.equals(localeList.localeList)) {
                return true;
            }
        }
        return false;
    }

    public final String toString() {
        return "LocaleList(localeList=" + this.localeList + ")";
    }
}
