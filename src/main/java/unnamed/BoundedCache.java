/*
 * Final BoundedMapBase subclass that only forwards its maximum size upward.
 */
package unnamed;

public final class BoundedCache<K, V, T extends V> extends BoundedMaps.BoundedMapBase<K, V, T> {

    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
