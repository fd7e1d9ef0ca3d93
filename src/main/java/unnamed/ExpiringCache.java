package unnamed;

import android.os.SystemClock;

import java.util.HashMap;

/**
 * A small map whose entries expire a fixed time after they were put. Expired entries read as
 * absent and are dropped on the next read of their key.
 */
public final class ExpiringCache<K, V> {
    private final long lifetimeMillis;
    private final HashMap<K, Entry<V>> entries = new HashMap<>();

    public ExpiringCache(long lifetimeMillis) {
        this.lifetimeMillis = lifetimeMillis;
    }

    /** Stores value under key (value first, as the callers write it). */
    public synchronized void put(V value, K key) {
        entries.put(key, new Entry<>(value, SystemClock.elapsedRealtime() + lifetimeMillis));
    }

    /** The value stored under key, or null when there is none or it has expired. */
    public synchronized V get(K key) {
        Entry<V> entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        if (SystemClock.elapsedRealtime() >= entry.expiresAt) {
            entries.remove(key);
            return null;
        }
        return entry.value;
    }

    private static final class Entry<V> {
        final V value;
        final long expiresAt;

        Entry(V value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }
}
