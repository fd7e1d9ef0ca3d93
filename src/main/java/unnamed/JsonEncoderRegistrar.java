/*
 * Singleton Registrar whose encode takes a LogEventPayload. Its static initializer builds a
 * description of EncodedField carrying FieldTag(1) and passes it to CoroutineGuard.retain when the
 * class is first loaded.
 */
package unnamed;

public final class JsonEncoderRegistrar implements Registrar {
    public static final JsonEncoderRegistrar INSTANCE;

    static {
        JsonEncoderRegistrar jsonEncoderRegistrar = new JsonEncoderRegistrar();
        INSTANCE = jsonEncoderRegistrar;
        Class<EncodedField> c = EncodedField.class;
        CoroutineGuard.retain(StringFormat.of(EncodedField.class, ArgHelper.with(StringFormat.of(c, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        LogEventPayload payload = (LogEventPayload) obj;
        throw null;
    }
}
