/*
 * Registers a chain of FieldMarker string processors once, when the class is first initialized,
 * and exposes a shared singleton as a Registrar.
 */
package unnamed;

public final class ClassBinder implements Registrar {
    public static final ClassBinder instance = new ClassBinder();

    static {
        Class<FieldMarker> cls5 = FieldMarker.class;
        Class<FieldMarker> cls6 = FieldMarker.class;
        Class<FieldMarker> cls7 = FieldMarker.class;
        Class<FieldMarker> cls8 = FieldMarker.class;
        Class<FieldMarker> cls9 = FieldMarker.class;
        Class<FieldMarker> cls10 = FieldMarker.class;
        // Seven StringProcessor levels nest here: the innermost wraps new FieldTag(1), and each
        // level outward is wrapped by ArgHelper.wrap with the next number, 2 through 7, so the
        // outermost value handed to Registry2.register carries 7.
        Registry2.register(StringProcessor.of(FieldMarker.class,
                ArgHelper.wrap(StringProcessor.of(cls10,
                        ArgHelper.wrap(StringProcessor.of(cls9,
                                ArgHelper.wrap(StringProcessor.of(cls8,
                                        ArgHelper.wrap(StringProcessor.of(cls7,
                                                ArgHelper.wrap(StringProcessor.of(cls6,
                                                        ArgHelper.wrap(StringProcessor.of(cls5,
                                                                new FieldTag(1)), 2)), 3)), 4)), 5)), 6)),
                7)));
    }

    @Override
    public final void bind(Object obj, Object obj2) {
        EncodedValue value = (EncodedValue) obj;
        throw null;
    }
}
