/*
 * Message type with a repeated entries field, answering numbered requests through dispatchMethod.
 * The static block builds the shared default instance and registers it with ProtoBase before any
 * dispatch can return it.
 */
package unnamed;

public final class ConfigMessage extends ProtoBase implements MessageInfoBase {
    
    private static final ConfigMessage defaultInstance;
    private g67 entries = o97.p;
    private g67 entriesView = entries;

    static {
        ConfigMessage message = new ConfigMessage();
        defaultInstance = message;
        ProtoBase.register(ConfigMessage.class, message);
    }

    @Override
    public final Object dispatchMethod(int method, ProtoBase arg) {
        // Requests map as follows: 1 returns byte 1, 3 returns an r97 listing ConfigEntry twice, 4
        // a new instance, 5 an ApiClientWrapper around the default, and 6 the default itself. A
        // request of 2, or any other number, returns null.
        int methodIndex = method - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new ApiClientWrapper(defaultInstance);
                }
                return new ConfigMessage();
            }
            Object[] objects = new Object[4];
            objects[0] = "";
            objects[1] = ConfigEntry.class;
            objects[2] = "";
            objects[3] = ConfigEntry.class;
            return new r97(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
