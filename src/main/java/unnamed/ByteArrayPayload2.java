/*
 * Option payload carrying raw bytes: write emits them, read replaces them from the input, and the
 * display form renders them as text.
 */
package unnamed;

public final class ByteArrayPayload2 extends PrefixOptionBase {

    private byte[] data;

    @Override
    public final void write(OutputBuffer out, WriteContext context, boolean trusted) {
        out.writeBytes(data);
    }

    @Override
    public final void read(InputBuffer in) {
        data = in.readBytes();
    }

    @Override
    public final String toDisplayString() {
        return ByteStrings.toText(data);
    }
}
