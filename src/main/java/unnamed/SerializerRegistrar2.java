/*
 * Registrar singleton. Loading the class registers with Registry2 a two-level singleton map keyed
 * by MessageType.class, with ArgHelper.wrap adding 2 around a ComponentProvider(1).
 */
package unnamed;

public final class SerializerRegistrar2 implements Registrar {
    public static final SerializerRegistrar2 INSTANCE = new SerializerRegistrar2();

    @Override
    public final void register(Object entry, Object receiver) {
        RegistryEntry registryEntry = (RegistryEntry) entry;
        throw null;
    }

    static {
        Registry2.register(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, new ComponentProvider(1)), 2)));
    }
}
