/*
 * Declares a message type with three string fields that start empty and a flags word. The static
 * block creates the shared default instance and registers it with ProtoBase. dispatchMethod then
 * answers ProtoBase's numbered requests using that instance.
 */
package unnamed;

public final class TextMessage extends ProtoBase implements MessageInfoBase {
    private static final TextMessage DEFAULT_INSTANCE;
    private int flags;
    private String stringFieldOne = "";
    private String stringFieldThree = "";
    private String stringFieldTwo = "";

    @Override
    public final Object dispatchMethod(int i, ProtoBase protoBase) {
        // Requests 1 to 6 become cases 0 to 5: 1 yields byte 1, 3 the message info, 4 a new
        // instance, 5 a builder and 6 the default instance. Request 2 and any other number yield
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                TextMessage textMessage = DEFAULT_INSTANCE;

                return new RawMessageInfo(textMessage, "", objArr);
            case 3:
                return new TextMessage();
            case 4:
                return new TextMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        TextMessage textMessage = new TextMessage();
        DEFAULT_INSTANCE = textMessage;
        ProtoBase.registerDefaultInstance(TextMessage.class, textMessage);
    }
}
