/*
 * Protobuf-style message holding two strings that start empty; its default instance is registered
 * with ProtoBase when the class loads.
 */
package unnamed;

public final class ProtoStringPairMessage extends ProtoBase implements MessageInfoBase {
    private static final ProtoStringPairMessage DEFAULT_INSTANCE;
    private int bitField;
    private String firstValue = "";
    private String secondValue = "";

    static {
        ProtoStringPairMessage instance = new ProtoStringPairMessage();
        DEFAULT_INSTANCE = instance;
        ProtoBase.registerDefault(ProtoStringPairMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase base) {
        // Same selector layout as the settings message: i of 1 gives byte 1, 3 message info, 4 a
        // new instance, 5 a builder and 6 the default; others give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new r97(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoStringPairMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE, (byte) 1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
