/*
 * Provides one shared Registrar instance and, when the class is first initialized, registers with
 * Registry2 a nested chain of single-entry maps keyed by MessageType.class.
 */
package unnamed;

public final class AnnotationConsumerA implements Registrar {
    public static final AnnotationConsumerA instance = new AnnotationConsumerA();

    static {
        // Six maps nest around ComponentProvider(1), and each layer is wrapped through
        // ArgHelper.wrap with 2 to 6, innermost first.
        Registry2.register(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, new ComponentProvider(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The cast fails with ClassCastException for any argument that is not a
        // RegistrationTarget.
        RegistrationTarget target = (RegistrationTarget) obj;
        throw null;
    }
}
