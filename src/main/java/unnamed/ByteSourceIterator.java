/*
 * Hands out the bytes of a Syntax source in index order, one per nextByte call, with hasNext
 * reporting whether any remain.
 */
package unnamed;

public final class ByteSourceIterator extends ByteIteratorBase {
    public final Syntax source;
    public int index;
    public final int size;

    public ByteSourceIterator(Syntax byteSource) {
        super((byte) 6);
        this.source = byteSource;
        this.index = 0;
        // The size is read once here, so a later change in the source's size is not seen by
        // hasNext or nextByte.
        this.size = byteSource.size();
    }

    @Override
    public final byte nextByte() {
        int i = this.index;
        if (i < this.size) {
            this.index = i + 1;
            return this.source.byteAt(i);
        }
        PermissionResultHandler.throwNoSuchElement();
        return (byte) 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
}
