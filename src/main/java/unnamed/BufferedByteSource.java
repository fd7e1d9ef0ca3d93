/*
 * Declares a byte source that is also a NIO ReadableByteChannel and exposes its backing Buffer2.
 * It offers reads of fixed-width numbers, bytes, byte strings, lines and strings in UTF-8 or a
 * given charset, plus request, require, skip, select and stream access. Only methods declaring
 * EOFException can fail that way when input runs short.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends ByteSource, ReadableByteChannel {
    String readString(Charset charset);

    boolean request(long byteCount);

    long readAllTo(Buffer2 sink);

    String readUtf8Line() throws EOFException;

    Buffer2 buffer();

    void require(long byteCount) throws EOFException;

    long readLongValue() throws EOFException;

    InputStream inputStream();

    ByteString readByteString(long byteCount) throws EOFException;

    Timeout peek();

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    int select(SelectOptions options);

    void skip(long byteCount) throws EOFException;

    String readUtf8(long byteCount) throws EOFException;
}
