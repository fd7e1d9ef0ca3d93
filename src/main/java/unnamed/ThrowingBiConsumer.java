/*
 * Provides a single shared two-argument acceptor. Loading the class also registers a nested
 * FieldValue format, built with ArgHelper indexes 2 and 3 around a SlotSpec(1).
 */
package unnamed;

public final class ThrowingBiConsumer implements Acceptor {
    public static final ThrowingBiConsumer INSTANCE;

    static {
        ThrowingBiConsumer tbc = new ThrowingBiConsumer();
        INSTANCE = tbc;
        Registry2.register(StringFormat.wrap(FieldValue.class,
                ArgHelper.withIndex(StringFormat.wrap(FieldValue.class,
                        ArgHelper.withIndex(StringFormat.wrap(FieldValue.class, new SlotSpec(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        TargetRecord record = (TargetRecord) first;
        throw null;
    }
}
