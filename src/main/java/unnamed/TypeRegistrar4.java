/*
 * When the class is first initialised, registers one nested MessageType mapping with Registry2,
 * and exposes a shared INSTANCE. The mapping is six singleton maps deep, with ComponentProvider(1)
 * innermost. The five outer values are each wrapped by ArgHelper.annotate, using 2 to 6 from the
 * inside out.
 */
package unnamed;

public final class TypeRegistrar4 implements Registrar {
    public static final TypeRegistrar4 INSTANCE = new TypeRegistrar4();

    static {
        Registry2.register(CommonUtils.singletonMap(MessageType.class,
                ArgHelper.annotate(CommonUtils.singletonMap(MessageType.class,
                ArgHelper.annotate(CommonUtils.singletonMap(MessageType.class,
                ArgHelper.annotate(CommonUtils.singletonMap(MessageType.class,
                ArgHelper.annotate(CommonUtils.singletonMap(MessageType.class,
                ArgHelper.annotate(CommonUtils.singletonMap(MessageType.class, new ComponentProvider(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public void configure(Object value, Object context) {
        WireWriter wireWriter = (WireWriter) value;
        throw null;
    }
}
