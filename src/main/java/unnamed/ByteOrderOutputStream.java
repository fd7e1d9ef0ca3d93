/*
 * Output stream wrapper that adds writeInt and writeShort, which write each value to the wrapped
 * stream one byte at a time.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class ByteOrderOutputStream extends FilterOutputStream {

    public final OutputStream out;

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        // Forwards the whole range in one call, instead of FilterOutputStream's default of writing
        // byte by byte.
        out.write(b, off, len);
    }

    public ByteOrderOutputStream(OutputStream out) {
        super(out);
        this.out = out;
    }

    public final void writeInt(int val) throws IOException {
        // The condition compares two different constants, so it is always false and bytes are
        // written most significant first: 0x01020304 goes out as 01, 02, 03, 04.
        if (ByteOrder.BIG_ENDIAN == ByteOrder.LITTLE_ENDIAN) {
            out.write(val & 0xFF);
            out.write((val >>> 8) & 0xFF);
            out.write((val >>> 16) & 0xFF);
            out.write((val >>> 24) & 0xFF);
        } else {
            out.write((val >>> 24) & 0xFF);
            out.write((val >>> 16) & 0xFF);
            out.write((val >>> 8) & 0xFF);
            out.write(val & 0xFF);
        }
    }

    public final void writeShort(short val) throws IOException {
        if (ByteOrder.BIG_ENDIAN == ByteOrder.LITTLE_ENDIAN) {
            out.write(val & 0xFF);
            out.write((val >>> 8) & 0xFF);
        } else {
            // (short) 0x0102 is written as 01 then 02; & 0xFF keeps only the low byte of each
            // shifted value.
            out.write((val >>> 8) & 0xFF);
            out.write(val & 0xFF);
        }
    }

    @Override
    public final void write(byte[] b) throws IOException {
        out.write(b);
    }
}
