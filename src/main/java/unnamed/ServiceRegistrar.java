/*
 * Registers a ComponentProvider for MessageType with Registry2 once, when the class is
 * initialized, and exposes one shared instance.
 */
package unnamed;

public final class ServiceRegistrar implements Registrar {

    public static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

    static {
        Registry2.register(CommonUtils.singletonMap(
                MessageType.class, new ComponentProvider(1)
        ));
    }

    @Override
    public void accept(Object message, Object transport) {
        MessagePayload payload = (MessagePayload) message;
        throw null;
    }
}
