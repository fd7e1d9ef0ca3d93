/*
 * Singleton Registrar whose static initializer adds a ConfigType binding, encoded by
 * ConfigEncoder(1) at priority 2, to ComponentRegistry once when the class loads.
 */
package unnamed;

public final class SerializerRegistration implements Registrar {
    public static final SerializerRegistration INSTANCE = new SerializerRegistration();

    static {
        Class<ConfigType> type = ConfigType.class;
        ComponentRegistry.add(ClassBindings.bind(ConfigType.class, BindingOptions.withPriority(ClassBindings.bind(type, new ConfigEncoder(1)), 2)));
    }

    @Override
    public final void register(Object obj, Object obj2) {
        Payload payload = (Payload) obj;
        throw null;
    }
}
