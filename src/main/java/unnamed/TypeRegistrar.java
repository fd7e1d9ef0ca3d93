/*
 * Singleton Registrar whose static initializer passes CheckUtils.consume single-entry maps keyed
 * by MessageType. The maps are nested four deep through ArgHelper.tagged around a
 * ComponentProvider, one level deeper than ObjectValidator.
 */
package unnamed;

public final class TypeRegistrar implements Registrar {
    public final static TypeRegistrar INSTANCE = new TypeRegistrar();

    public TypeRegistrar() {
    }

    static {
        CheckUtils.consume(CommonUtils.singletonMap(MessageType.class, ArgHelper.tagged(CommonUtils.singletonMap(MessageType.class, ArgHelper.tagged(CommonUtils.singletonMap(MessageType.class, ArgHelper.tagged(CommonUtils.singletonMap(MessageType.class, new ComponentProvider(1)), 2)), 3)), 4)));
    }

    @Override
    public final void check(Object value, Object object1) {
        EncodableRecord instance = (EncodableRecord) value;
        throw null;
    }
}
