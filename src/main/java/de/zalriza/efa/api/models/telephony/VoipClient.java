/*
 * Maps one Item element describing a VoIP client, with every child optional and most fields given
 * defaults so an absent element leaves a usable value. Unlike the other annotated roots here,
 * @Root leaves strict at its default of true, so an unknown child element makes deserialization
 * fail. toString concatenates all fields into one line.
 */
package de.zalriza.efa.api.models.telephony;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Item")
public class VoipClient {

    @Element(name = "X_AVM-DE_ClientIndex", required = false)
    private int index = -1;

    @Element(name = "X_AVM-DE_ClientUsername", required = false)
    private String userName = "";

    @Element(name = "X_AVM-DE_ClientRegistrar", required = false)
    private String registrar = "";

    /**
     * Falls back to 5060, the standard SIP port, when no registrar port element is present.
     */
    @Element(name = "X_AVM-DE_ClientRegistrarPort", required = false)
    private int registrarPort = 5060;

    @Element(name = "X_AVM-DE_PhoneName", required = false)
    private String phoneName = "";

    @Element(name = "X_AVM-DE_OutGoingNumber", required = false)
    private String outgoingNumber = "";

    /**
     * No initializer: clientId and internalNumber stay null when absent, unlike the empty-string
     * defaults above.
     */
    @Element(name = "X_AVM-DE_ClientId", required = false)
    private String clientId;

    @Element(name = "X_AVM-DE_InternalNumber", required = false)
    private String internalNumber;

    /**
     * Unlike the inline lists elsewhere, these Item entries sit inside a wrapping
     * X_AVM-DE_InComingNumbers element.
     */
    @ElementList(entry = "Item", name = "X_AVM-DE_InComingNumbers", required = false)
    private List<Number> incomingNumbers;

    @Element(name = "X_AVM-DE_ExternalRegistration", required = false)
    private Integer externalRegistration;

    @Override
    public final String toString() {
        // Only phoneName and clientId are single-quoted in the output; the other strings appear
        // bare, so an empty userName prints as userName= with nothing after it.
        int index = this.index;
        String userName = this.userName;
        String registrar = this.registrar;
        int registrarPort = this.registrarPort;
        String phoneName = this.phoneName;
        String outgoingNumber = this.outgoingNumber;
        String clientId = this.clientId;
        String internalNumber = this.internalNumber;
        List<Number> incomingNumbers = this.incomingNumbers;
        Integer externalRegistration = this.externalRegistration;
        return "VoipClient" + "{index=" + index + ", userName=" + userName + ", registrar=" + registrar + ", registrarPort=" + registrarPort + ", phoneName='" + phoneName + "', outgoingNumber=" + outgoingNumber + ", clientId='" + clientId + "', internalNumber=" + internalNumber + ", incomingNumbers=" + incomingNumbers + ", externalRegistration=" + externalRegistration + "}";
    }

}
