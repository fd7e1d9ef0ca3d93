/*
 * A message class with three long values, a string label and a bit field. dynamicMethod picks by
 * what minus one among the byte 1, message info, a new instance, a builder and the shared default
 * instance. That default instance is built and registered with ProtoBase when the class loads.
 */
package unnamed;

public final class StatsMessage extends ProtoBase implements MessageInfoBase {
    private static final StatsMessage defaultInstance;
    private int bitField0;
    private long valueA;
    private long valueB;
    private long valueC;
    private String label = "";

    @Override
    public final Object dynamicMethod(int what, ProtoBase other) {
        // The value of what counts from one: what 4 reaches case 3 and yields a new StatsMessage,
        // and any value outside 1 to 6, including 2, returns null.
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return new GenerateMessageInfo(defaultInstance, "", objects);
            case 3:
                return new StatsMessage();
            case 4:
                return new ProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }


    static {
        // Created before registration so that registerDefaultInstance and case 5 receive the same
        // object.
        defaultInstance = new StatsMessage();
        ProtoBase.registerDefaultInstance(StatsMessage.class, defaultInstance);
    }
}
