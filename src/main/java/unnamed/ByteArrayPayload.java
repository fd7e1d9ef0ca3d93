/*
 * Request payload holding a byte array and an int that it reports as its content length; it
 * declares no content type and writes by passing both values to the sink.
 */
package unnamed;

public final class ByteArrayPayload extends RequestPayload {
    public final int tag;
    public final byte[] data;

    public ByteArrayPayload(int tag, byte[] data) {
        super();
        this.tag = tag;
        this.data = data;
    }

    @Override
    public final long contentLength() {
        return this.tag;
    }

    @Override
    public final ContentType contentType() {
        return null;
    }

    @Override
    public final void writeTo(ByteSink sink) {
        byte[] data = this.data;
        sink.write(tag, data);
    }
}
