/*
 * AbstractMessageBuilder subclass typed as MessageInfoBase. Its constructor only forwards the
 * ProtoBase.
 */
package unnamed;

public final class SerializerWrapper extends AbstractMessageBuilder implements MessageInfoBase {

    public SerializerWrapper(ProtoBase base) {
        super(base);
    }
}
