/*
 * getBytes returns the cached array while it is still reachable; otherwise it calls the
 * overridable createBytes and caches the result again. All of this runs under the instance lock,
 * so concurrent callers never build two arrays at once.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * Creates its byte array lazily and keeps it only through a weak reference.
 */
public abstract class WeakCachedBytes extends ByteArrayHolder {
    /**
     * Every instance starts from the shared EMPTY_REF, whose get() returns null, so the first
     * getBytes call always creates the array.
     */
    public WeakReference cachedBytes = EMPTY_REF;
    public static final WeakReference EMPTY_REF = new WeakReference(null);

    public WeakCachedBytes(byte[] data) {
        super(data);
    }

    @Override
    public final byte[] getBytes() {
        synchronized (this) {
            byte[] bytes = (byte[]) cachedBytes.get();
            if (bytes == null) {
                bytes = this.createBytes();
                this.cachedBytes = new WeakReference(bytes);
            }
            return bytes;
        }
    }

    public byte[] createBytes() {
        return ByteArrayHolder.toBytes("");
    }
}
