/*
 * An encoder context that accepts exactly one value and writes it for the field held in fieldName
 * through the wrapped FieldEncoder, passing the inline flag along. Callers set fieldName and
 * inline before encoding. A second encode call of either kind throws EncodingException.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class FieldValueEncoderContext
        implements EncoderContext {
    public boolean encoded = false;
    public boolean inline = false;

    public FieldDescriptor fieldName;
    public final FieldEncoder objectEncoder;

    public FieldValueEncoderContext(FieldEncoder objectEncoder) {
        this.objectEncoder = objectEncoder;
    }

    @Override
    public final EncoderContext encodeString(String value)
            throws IOException {
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The guard is set before writing, so the context counts as used even if the write throws.
        this.encoded = true;
        this.objectEncoder.writeString(this.fieldName, value, this.inline);
        return this;
    }

    @Override
    public final EncoderContext encodeBoolean(boolean value)
            throws IOException {
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.encoded = true;
        this.objectEncoder.writeBoolean(this.fieldName,
                value ? 1 : 0, this.inline);
        return this;
    }
}
