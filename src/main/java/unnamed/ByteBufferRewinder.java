/*
 * Lets Glide read a ByteBuffer again from its start. The nested factory wraps a given buffer. Each
 * rewindAndGet call sets the position back to zero and returns that same buffer, so bytes an
 * earlier reader consumed can be read again.
 */
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public static final class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }

    @Override
    public void cleanup() {
    }

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public ByteBuffer rewindAndGet() {
        // Only the position is reset; the limit and contents stay as they are, so bytes past the
        // limit stay unreadable.
        this.buffer.position(0);
        return this.buffer;
    }
}
