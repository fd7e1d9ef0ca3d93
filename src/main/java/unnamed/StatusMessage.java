/*
 * Holds a message with a status code and a name, with one shared default instance registered with
 * ProtoBase when the class loads. dynamicMethod answers the base class's numbered requests: a byte
 * value, message info, a new instance, a serializer or the default instance.
 */
package unnamed;

public final class StatusMessage extends ProtoBase implements MessageInfoBase {
    /**
     * Set once in the static block below and returned by getDefaultInstance and several
     * dynamicMethod modes.
     */
    private static final StatusMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int status_;
    private String name_ = "";

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        StatusMessage statusMessage = new StatusMessage();
        DEFAULT_INSTANCE = statusMessage;
        ProtoBase.registerDefaultInstance(StatusMessage.class, statusMessage);
    }

    public final String getName() {
        return name_;
    }

    public final int getStatusNumber() {
        int b = this.status_;
        // Stored codes 0 to 4 map to 1 to 5, and any other code maps to 0. The check below then
        // turns 0 into 1, so 7 returns 1.
        if (b == 0) {
            b = 1;
        } else if (b == 1) {
            b = 2;
        } else if (b == 2) {
            b = 3;
        } else if (b == 3) {
            b = 4;
        } else if (b != 4) {
            b = 0;
        } else {
            b = 5;
        }
        if (b == 0) {
            return 1;
        }
        return b;
    }

    @Override
    public final Object dynamicMethod(int mode, ProtoBase defaultInstance) {
        // The mode is shifted down by one before matching: mode 1 returns the byte 1 and mode 6
        // returns the default instance. Modes 2, 7 and any unlisted value return null.
        switch (mode - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objectInfoFields = new Object[]{"", "", ValueVerifier.INSTANCE, ""};
                StatusMessage defaultInstance2 = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance2, "", objectInfoFields);
            case 3:
                return new StatusMessage();
            case 4:
                return new SerializerWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
