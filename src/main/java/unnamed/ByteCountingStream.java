/*
 * An OutputStream that throws the data away and only adds up in byteCount how many bytes were
 * written.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public long byteCount;

    @Override // java.io.OutputStream
    public final void write(byte[] b) {
        // A null array throws NullPointerException when its length is read.
        this.byteCount += b.length;
    }

    @Override // java.io.OutputStream
    public final void write(int b) {
        this.byteCount++;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] buf, int off, int len) {
        // The last clause catches int overflow: off 1 with len Integer.MAX_VALUE wraps negative, a
        // value the earlier bound check would let through.
        if (off < 0 || off > buf.length || len < 0 || off + len > buf.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += len;
    }
}
