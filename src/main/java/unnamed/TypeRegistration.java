/*
 * Singleton Registrar whose class loading registers one nested MessageType entry with Registry2.
 */
package unnamed;

public final class TypeRegistration implements Registrar {
    public static final TypeRegistration INSTANCE;

    static {
        INSTANCE = new TypeRegistration();
        // Four MessageType entries are nested, the innermost holding ComponentProvider(1). Moving
        // outward, each is wrapped by ArgHelper.indexed with 2, 3 and 4 in turn.
        Registry2.register(CommonUtils.entry(MessageType.class, ArgHelper.indexed(
                CommonUtils.entry(MessageType.class, ArgHelper.indexed(
                        CommonUtils.entry(MessageType.class, ArgHelper.indexed(
                                CommonUtils.entry(MessageType.class, new ComponentProvider(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object input, Object value) {
        TypedMessage typed = (TypedMessage) input;
        throw null;
    }
}
