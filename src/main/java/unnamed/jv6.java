/*
 * Encodes exactly one value per instance. The first encodeString or encodeBoolean sets
 * valueEncoded and forwards the value, with the current field and inline settings, to dataEncoder;
 * any later call throws EncodingException. field and inline are read at call time, so they must be
 * set before encoding.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class jv6 implements EncoderContext {
    
    public final su6 dataEncoder;
    
    public it1 field = null;
    public boolean valueEncoded = false;
    public boolean inline = false;

    public jv6(su6 dataEncoder) {
        this.dataEncoder = dataEncoder;
    }

    @Override
    public final EncoderContext encodeString(String value) throws IOException {
        if (valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueEncoded = true;
        dataEncoder.b(field, value, inline);
        return this;
    }

    @Override
    public final EncoderContext encodeBoolean(boolean value) throws IOException {
        if (valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueEncoded = true;
        // A boolean is passed to dataEncoder.c as the int 1 or 0.
        dataEncoder.c(field, value ? 1 : 0, inline);
        return this;
    }
}
