/*
 * Holds a raw byte-array payload for a typed value: readFrom fills it from an input buffer and
 * writeTo writes the same bytes back.
 */
package unnamed;

public class ByteArrayValue extends BaseValue {
    /**
     * Null until readFrom has run.
     */
    private byte[] data;
    @Override
    public final void readFrom(InputBuffer payload) {
        data = payload.readBytes();
    }

    @Override
    public final String describe() {
        // Prints the formatted bytes between angle brackets.
        return "<" + ByteFormatter.format(data) + ">";
    }

    @Override
    public final void writeTo(OutputBuffer payload) {
        payload.writeBytes(data);
    }

    public ByteArrayValue(int type) {
        super(type);
    }
}
