package unnamed;

import java.io.IOException;

public interface ValueWriter {

    /**
     * Writes a field with the given long value.
     */
    public ValueWriter writeLong(FieldKey field, long value) throws IOException;

    /**
     * Writes a field with the given value.
     */
    public ValueWriter writeValue(FieldKey field, Object value) throws IOException;
}
