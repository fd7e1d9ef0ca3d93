/*
 * Singleton Registrar; loading the class registers with Registry2 a FieldTag entry for
 * FieldTagValue 1, and accept expects a ReportMessage.
 */
package unnamed;

public final class SerializerRegistrar3 implements Registrar {
    public static final SerializerRegistrar3 INSTANCE = new SerializerRegistrar3();

    static {
        Registry2.register(StringFormat.entry(FieldTag.class, new FieldTagValue(1)));
    }

    @Override
    public final void accept(Object obj, Object value) {
        ReportMessage request = (ReportMessage) obj;

        throw null;
    }
}
