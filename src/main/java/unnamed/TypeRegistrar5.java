/*
 * Registers a nested MessageType binding with Registry2 once, when the class is initialised;
 * INSTANCE is the shared registrar object.
 */
package unnamed;

public final class TypeRegistrar5 implements Registrar {

    public static final TypeRegistrar5 INSTANCE = new TypeRegistrar5();

    static {
        // Built inside out: PayloadFactory(1) is bound to MessageType, then each outer layer adds
        // an index from 2 up to 6 and binds to MessageType again.
        Registry2.register(
            CommonUtils.bind(MessageType.class,
            ArgHelper.withIndex(CommonUtils.bind(MessageType.class,
            ArgHelper.withIndex(CommonUtils.bind(MessageType.class,
            ArgHelper.withIndex(CommonUtils.bind(MessageType.class,
            ArgHelper.withIndex(CommonUtils.bind(MessageType.class,
            ArgHelper.withIndex(CommonUtils.bind(MessageType.class, new PayloadFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void apply(Object argument1, Object argument2) {
        PayloadMessage message = (PayloadMessage) argument1;
        throw null;
    }
}
