/*
 * Enforces a mark's read limit on a wrapped stream. After mark(n), reads and skips are capped so
 * at most n bytes pass before reset, and after reset the stream reads without limit again.
 * getBytesToRead clamps each request, and updateAvailableBytes deducts what was actually consumed.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    // Bytes still readable before the mark limit; Integer.MIN_VALUE when no mark is set
    public int availableBytes;

    public LimitedInputStream(SourceInputStream inputStream) {
        super(inputStream);
        this.availableBytes = Integer.MIN_VALUE;
    }

    /**
     * Returns -1 when the limit is spent, the request itself when no mark is set or the request
     * fits, and otherwise the remaining count; for example, 4 remaining and 10 requested gives 4.
     */
    public final long getBytesToRead(long requested) {
        int remaining = this.availableBytes;
        if (remaining == 0) {
            return -1L;
        }
        if (remaining == Integer.MIN_VALUE || requested <= remaining) {
            return requested;
        }
        return remaining;
    }

    public final void updateAvailableBytes(long bytesRead) {
        int remaining = this.availableBytes;
        // End of stream (-1) consumes nothing, and without a mark there is nothing to track.
        if (remaining == Integer.MIN_VALUE || bytesRead == -1) {
            return;
        }
        this.availableBytes = (int) (remaining - bytesRead);
    }

    @Override
    public final int available() throws IOException {
        int remaining = this.availableBytes;
        // Never reports more bytes than the mark limit still allows.
        return remaining == Integer.MIN_VALUE ? super.available() : Math.min(remaining, super.available());
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.availableBytes = readLimit;
    }

    @Override
    public final int read() throws IOException {
        if (getBytesToRead(1L) == -1) {
            return -1;
        }
        int read = super.read();
        updateAvailableBytes(1L);
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        this.availableBytes = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        long toSkip = getBytesToRead(byteCount);
        if (toSkip == -1) {
            // An exhausted limit reports zero bytes skipped.
            return 0L;
        }
        long skip = super.skip(toSkip);
        updateAvailableBytes(skip);
        return skip;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int toRead = (int) getBytesToRead(length);
        if (toRead == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, toRead);
        updateAvailableBytes(read);
        return read;
    }
}
