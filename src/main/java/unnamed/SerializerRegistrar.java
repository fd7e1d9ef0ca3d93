/*
 * A singleton registrar. When the class is initialized, for example on first access to INSTANCE,
 * it registers one map keyed by MessageType with Registry2. Registration therefore happens once
 * per class load, not once per call.
 */
package unnamed;

public final class SerializerRegistrar implements Registrar {
    public static final SerializerRegistrar INSTANCE = new SerializerRegistrar();

    static {
        Class<MessageType> cls = MessageType.class;
        Class<MessageType> cls2 = MessageType.class;
        // Three singleton maps, each keyed by MessageType, nest inside each other. The innermost
        // maps to a ComponentProvider, and each outer level wraps the inner map with a tag.
        Registry2.register(CommonUtils.singletonMap(MessageType.class, ArgHelper.tagged(CommonUtils.singletonMap(cls2, ArgHelper.tagged(CommonUtils.singletonMap(cls, new ComponentProvider(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The first argument must be an EncodedMessage, or the cast throws ClassCastException.
        EncodedMessage message = (EncodedMessage) obj;
        throw null;
    }
}
