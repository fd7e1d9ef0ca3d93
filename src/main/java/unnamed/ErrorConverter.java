/*
 * Shared Registrar instance; its static initializer runs once when the class loads and registers,
 * in Registry2, a nested chain of RegisteredClass entries built with indexes 1, 2 and 3.
 */
package unnamed;

public final class ErrorConverter implements Registrar {
    public static final ErrorConverter INSTANCE = new ErrorConverter();

    static {
        Registry2.register(CoreUtils.withClass(RegisteredClass.class, ArgHelper.withIndex(CoreUtils.withClass(RegisteredClass.class, ArgHelper.withIndex(CoreUtils.withClass(RegisteredClass.class, new IndexMap(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object target, Object value) {
        // The cast throws ClassCastException for anything but an ErrorRecord; otherwise throw null
        // raises NullPointerException, so accept never returns normally.
        ErrorRecord record = (ErrorRecord) target;
        throw null;
    }
}
