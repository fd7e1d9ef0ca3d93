/*
 * Provides one shared registrar instance. When the class is first initialised, it registers with
 * Registry2 a format built by nesting StringFormat.of over RegisteredType five times. Each layer
 * wraps the one inside it with ArgHelper.bind, using the numbers 2 through 6 from the inside out.
 * The innermost layer holds an IndexedArg of 1.
 */
package unnamed;

public final class ClassRegistrar implements Registrar {
    public static final ClassRegistrar INSTANCE = new ClassRegistrar();

    static {
        Registry2.register(StringFormat.of(RegisteredType.class,
                ArgHelper.bind(StringFormat.of(RegisteredType.class,
                        ArgHelper.bind(StringFormat.of(RegisteredType.class,
                                ArgHelper.bind(StringFormat.of(RegisteredType.class,
                                        ArgHelper.bind(StringFormat.of(RegisteredType.class,
                                                ArgHelper.bind(
                                                        StringFormat.of(RegisteredType.class, new IndexedArg(1)),
                                                        2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public void register(Object handler, Object child) {
        Handler typedHandler = (Handler) handler;
        throw null;
    }
}
