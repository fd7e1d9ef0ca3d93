/*
 * Singleton Registrar whose static initializer passes CheckUtils.consume a chain of single-entry
 * maps keyed by MessageType. The maps are nested three deep through ArgHelper.tagged around a
 * ComponentProvider.
 */
package unnamed;

public final class ObjectValidator implements Registrar {
    public final static ObjectValidator INSTANCE = new ObjectValidator();

    public ObjectValidator() {
    }

    static {
        CheckUtils.consume(CommonUtils.singletonMap(MessageType.class, ArgHelper.tagged(CommonUtils.singletonMap(MessageType.class, ArgHelper.tagged(CommonUtils.singletonMap(MessageType.class, new ComponentProvider(1)), 2)), 3)));
    }

    @Override
    public final void check(Object value, Object object1) {
        EncodableEntry instance = (EncodableEntry) value;
        throw null;
    }
}
