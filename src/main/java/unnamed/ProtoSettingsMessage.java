/*
 * Protobuf-style message with int fields and a mode; its shared default instance is built and
 * registered with ProtoBase when the class loads.
 */
package unnamed;

public final class ProtoSettingsMessage extends ProtoBase implements MessageInfoBase {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private int firstField;
    private int secondField;
    private int thirdField;
    private int mode;

    static {
        ProtoSettingsMessage instance = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = instance;
        ProtoBase.registerDefault(ProtoSettingsMessage.class, instance);
    }

    {
        // Every instance, the default one included, starts with mode 2.
        this.mode = 2;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase base) {
        // Selector shifted by one: i of 1 gives byte 1, 3 the message info, 4 a new instance, 5 a
        // builder and 6 the default; any other i gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new r97(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.instance, "", "", ""});
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
