/*
 * Singleton Registrar; loading the class registers with Registry2 a FieldTag entry built from
 * FieldTagValue 1, passed through ArgHelper.withTag with 2.
 */
package unnamed;

public final class ReflectionRegistrar implements Registrar {
    public static final ReflectionRegistrar INSTANCE = new ReflectionRegistrar();

    static {
        Registry2.register(StringFormat.entry(FieldTag.class, ArgHelper.withTag(StringFormat.entry(FieldTag.class, new FieldTagValue(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object value) {
        ReportEvent request = (ReportEvent) obj;

        throw null;
    }
}
