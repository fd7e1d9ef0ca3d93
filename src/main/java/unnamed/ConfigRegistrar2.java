/*
 * Registrar singleton. Loading the class registers with Registry2 a map nested five deep, each
 * level a singleton map keyed by MessageType.class. ArgHelper.wrap adds 2, 3, 4 and 5 around a
 * ComponentProvider(1).
 */
package unnamed;

public final class ConfigRegistrar2 implements Registrar {
    public static final ConfigRegistrar2 INSTANCE = new ConfigRegistrar2();

    @Override
    public final void register(Object entry, Object receiver) {
        ConfigEntry configEntry = (ConfigEntry) entry;
        throw null;
    }

    static {
        Registry2.register(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, new ComponentProvider(1)), 2)), 3)), 4)), 5)));
    }
}
