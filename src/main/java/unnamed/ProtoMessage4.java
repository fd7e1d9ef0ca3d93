/*
 * A protobuf-style message with two string fields, name_ and value_, both empty by default and
 * readable through getName and getValue. One default instance is created and registered with
 * ProtoBase when the class loads, and dynamicMethod serves it, new instances, builders and schema
 * info on request.
 */
package unnamed;

public final class ProtoMessage4 extends ProtoBase implements MessageInfoBase {
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
    private int bitField0;
    private byte memoizedIsInitialized = 2;
    private String name_ = "";
    private String value_ = "";

    static {
        ProtoBase.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase protoBase) {
        // Dispatch is on i - 1. i = 1 returns the memoized flag, 3 the schema info, 4 a new empty
        // message, 5 a builder over the default instance and 6 the default instance. Any other i,
        // such as 2, stores 1 in memoizedIsInitialized when protoBase is non-null and 0 when it is
        // null, then returns null.
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage4();
            case 4:
                return new ProtoMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = protoBase == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final String getName() {
        return this.name_;
    }

    public final String getValue() {
        return this.value_;
    }
}
