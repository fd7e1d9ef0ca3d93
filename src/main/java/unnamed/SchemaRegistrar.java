package unnamed;

public final class SchemaRegistrar implements Registrar {
    public static final SchemaRegistrar INSTANCE;

    static {
        // INSTANCE is created before the registration call, which runs once when the class is
        // first initialized.
        INSTANCE = new SchemaRegistrar();
        CoroutineGuard.register(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, ArgHelper.wrap(CommonUtils.singletonMap(MessageType.class, new ComponentProvider(1)), 2)), 3)));
    }

    // Not supported: always throws a NullPointerException.
    @Override
    public final void accept(Object lifecycle, Object observer) {
        Message2 message = (Message2) lifecycle;
        throw null;
    }
}
