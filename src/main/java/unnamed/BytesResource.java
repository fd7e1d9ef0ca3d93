/*
 * Wraps a non-null byte array as a resource whose size is the array length. get returns the same
 * array it was given, and recycle does nothing.
 */
package unnamed;

public final class BytesResource implements Resource<byte[]> {
    public final byte[] data;

    public BytesResource(byte[] data) {
        ArgumentChecks.checkNotNull(data, "Argument must not be null");
        this.data = data;
    }

    @Override
    public final byte[] get() {
        return data;
    }

    @Override
    public final int getSize() {
        return data.length;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
