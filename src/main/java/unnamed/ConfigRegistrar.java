/*
 * A shared registrar whose static initializer registers with Registry2 a ConfigValue encoder
 * nested three levels deep: SlotEncoder(1) is wrapped, given slot 2, wrapped, given slot 3, and
 * wrapped again.
 */
package unnamed;

public final class ConfigRegistrar implements Registrar {

    public static final ConfigRegistrar INSTANCE = new ConfigRegistrar();

    static {
        Registry2.register(zh.wrap(ConfigValue.class, Slots.withSlot(zh.wrap(ConfigValue.class, Slots.withSlot(zh.wrap(ConfigValue.class, new SlotEncoder(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        final ConfigReceiver receiver = (ConfigReceiver)obj;
        throw null;
    }
}
