/*
 * Stateless v66 encoder, shared through INSTANCE, that writes a Boolean to an ObjectWriter.
 */
package unnamed;

import java.io.IOException;

public final class BooleanEncoder implements v66 {
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    /**
     * Both arguments are cast, so the wrong types throw ClassCastException.
     */
    @Override
    public final void a(Object object, Object writer) throws IOException {
        ((ObjectWriter) writer).writeBoolean((Boolean) object);
    }
}
