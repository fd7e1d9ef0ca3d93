/*
 * Carries the two values returned when an app message receiver is registered. Both elements are
 * required, and since strict keeps its default of true, unknown elements also fail the read.
 */
package de.zalriza.efa.api.models.gcm;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SetAppMessageReceiverResponse")
public class SetAppMessageReceiverResponse {

    @Element(name = "EncryptionSecret")
    private String encryptionSecret;

    @Element(name = "BoxSenderId")
    private String boxSenderId;

    @Override
    public final String toString() {
        // The encryption secret is replaced by a fixed placeholder so it never appears in the
        // output; the sender id is printed as is.
        return "SetAppMessageReceiverResponse{"
                + "encryptionSecret=SECRET"
                + ", boxSenderId='"
                + boxSenderId
                + '\''
                + '}';
    }

}
