/*
 * Singleton registrar; loading the class registers a ComponentProvider(1) for MessageType with
 * Registry2.
 */
package unnamed;

public final class TypeAdapterRegistrar2 implements Registrar {
    public static final TypeAdapterRegistrar2 INSTANCE = new TypeAdapterRegistrar2();

    static {
        Registry2.register(CommonUtils.singletonMap(MessageType.class, new ComponentProvider(1)));
    }

    @Override
    public final void handle(Object obj, Object other) {
        Message2 message2 = (Message2) obj;
        throw null;
    }
}
