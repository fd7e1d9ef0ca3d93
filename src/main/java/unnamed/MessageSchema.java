/*
 * Describes a message type: field count, syntax, builders and initialization of a message.
 */
package unnamed;

public interface MessageSchema extends MessageInfoBase {
    int getFieldCount();

    Syntax getSyntax();

    MessageBuilder newBuilder();

    void initialize(MessageLite messageLite);

    MessageBuilder toBuilder();
}
