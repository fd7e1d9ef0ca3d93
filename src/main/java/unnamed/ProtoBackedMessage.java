/*
 * A message type with three private fields that registers its default instance at class load.
 * dispatchMethod answers the runtime's numbered requests with a flag, schema info, a new instance,
 * a Token or the shared default.
 */
package unnamed;

public final class ProtoBackedMessage extends ProtoBase implements MessageInfoBase {
    private static final ProtoBackedMessage DEFAULT_INSTANCE = new ProtoBackedMessage();
    private int count;
    private int state;
    private long timestampMillis;

    static {
        ProtoBase.registerDefaultInstance(ProtoBackedMessage.class, DEFAULT_INSTANCE);
    }

    // Serves the runtime's requests for this message type by method number
    @Override
    public final Object dispatchMethod(int method, ProtoBase other) {
        // Trace: method 1 returns byte 1, 3 returns schema info, 4 a new instance, 5 a Token over
        // the default, 6 the default itself; 2 and any other number return null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return ProtoBackedMessage.DEFAULT_INSTANCE;
                    }
                    return new Token(ProtoBackedMessage.DEFAULT_INSTANCE);
                }
                return new ProtoBackedMessage();
            }
            Object[] objects = {"", "", StateVerifier.INSTANCE, ""};
            ProtoBackedMessage defaultInstance = ProtoBackedMessage.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
