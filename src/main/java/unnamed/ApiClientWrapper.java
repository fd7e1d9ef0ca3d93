/*
 * Passes its ProtoBase up to AbstractMessageBuilder and implements MessageInfoBase, adding no
 * members.
 */
package unnamed;

public final class ApiClientWrapper extends AbstractMessageBuilder implements MessageInfoBase {

    public ApiClientWrapper(ProtoBase protoBase) {
        super(protoBase);
    }

}
