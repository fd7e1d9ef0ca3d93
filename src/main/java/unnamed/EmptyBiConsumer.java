/*
 * Singleton Registrar whose class initializer registers a nested descriptor chain with
 * DescriptorRegistry when the class is first loaded.
 */
package unnamed;

public final class EmptyBiConsumer implements Registrar {
    public static final EmptyBiConsumer INSTANCE = new EmptyBiConsumer();

    static {
        // Five singleton maps keyed by MessageType nest inside each other: the innermost maps to
        // ComponentProvider(1), and each outer level wraps the one inside it with
        // ArgHelper.withTag, using the tags 2, 4, 5 and 6 from the inside out.
        DescriptorRegistry.register(
                CommonUtils.singletonMap(MessageType.class, ArgHelper.withTag(
                        CommonUtils.singletonMap(MessageType.class, ArgHelper.withTag(
                                CommonUtils.singletonMap(MessageType.class, ArgHelper.withTag(
                                        CommonUtils.singletonMap(MessageType.class, ArgHelper.withTag(
                                                CommonUtils.singletonMap(MessageType.class, new ComponentProvider(1)),
                                                2
                                        )),
                                        4
                                )),
                                5
                        )),
                        6
                ))
        );
    }

    @Override
    public final void accept(Object obj, Object result) {
        MessageWriter writer = (MessageWriter) obj;
        throw null;
    }
}
