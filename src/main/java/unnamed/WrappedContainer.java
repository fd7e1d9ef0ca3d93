/*
 * Message builder that adds no behaviour of its own and only passes a ProtoBase to its superclass.
 */
package unnamed;

public final class WrappedContainer extends AbstractMessageBuilder implements MessageInfoBase {
    public WrappedContainer(ProtoBase protoBase) {
        super(protoBase);
    }
}
