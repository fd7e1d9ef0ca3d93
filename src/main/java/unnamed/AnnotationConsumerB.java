/*
 * Provides one shared Registrar instance and, at class initialization, registers with Registry2 a
 * nested chain of single-entry maps keyed by MessageType.class.
 */
package unnamed;

public final class AnnotationConsumerB implements Registrar {
    public static final AnnotationConsumerB instance = new AnnotationConsumerB();

    static {
        // Five maps nest around ComponentProvider(1), and each layer is wrapped through
        // ArgHelper.wrap with 2 to 5, innermost first.
        Registry2.register(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, new ComponentProvider(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        RegistrationScope scope = (RegistrationScope) obj;
        throw null;
    }

}
