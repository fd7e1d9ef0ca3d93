/*
 * Supplies message info only for ProtoBase subclasses. isSupported checks the type, and
 * getMessageInfo asks the class's default instance through dispatch. Unsupported types are
 * reported to ErrorLog, lookup failures go to PermissionResultHandler.throwRuntime, and null is
 * returned if those calls return.
 */
package unnamed;

public final class h57 implements MessageInfoSource {
    public static final h57 INSTANCE = new h57();

    @Override
    public final boolean isSupported(Class<?> cls) {
        return ProtoBase.class.isAssignableFrom(cls);
    }

    @Override
    public final MessageInfoProvider getMessageInfo(Class<?> cls) {
        if (!ProtoBase.class.isAssignableFrom(cls)) {
            ErrorLog.report("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
        try {
            Class<? extends ProtoBase> subclass = cls.asSubclass(ProtoBase.class);
            return (MessageInfoProvider) ProtoBase.defaultInstanceOf(subclass).dispatch(3, null);
        } catch (Exception e) {
            PermissionResultHandler.throwRuntime("Unable to get message info for ".concat(cls.getName()), e);
            return null;
        }
    }
}
