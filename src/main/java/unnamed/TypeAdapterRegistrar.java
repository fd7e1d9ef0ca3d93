/*
 * Provides a singleton registrar whose class initializer registers one map keyed by MessageType.
 * That map nests three more MessageType maps, wrapped by withIndex with 4, 3 and 2 from the
 * outside in, around a ComponentProvider(1) at the center.
 */
package unnamed;

public final class TypeAdapterRegistrar implements Registrar {
    public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();

    static {
        Registrations.register(CommonUtils.singletonMap(MessageType.class, ArgHelper.withIndex(CommonUtils.singletonMap(MessageType.class, ArgHelper.withIndex(CommonUtils.singletonMap(MessageType.class, ArgHelper.withIndex(CommonUtils.singletonMap(MessageType.class, new ComponentProvider(1)), 2)), 3)), 4)));
    }

    @Override
    public final void apply(Object value, Object target) {
        SerializedValue serializedValue = (SerializedValue) value;
        throw null;
    }
}
