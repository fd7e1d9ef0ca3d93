/*
 * Carries the request header of a jason update-check message. Simple XML maps it to a
 * RequestHeader element with three children, and the jason SoftwareUpdateCheck holds one.
 */
package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="RequestHeader")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class RequestHeader {

    /**
     * Required: Simple XML rejects a RequestHeader that lacks ManualRequest, and it also fails to
     * write one while this field is null.
     */
    @Element(required=true, name="ManualRequest")
    private Boolean manualRequest;

    /**
     * Nonce and UserAgent are optional here, unlike in the juis RequestHeader. When absent they
     * stay null after reading, and a null value is left out on writing.
     */
    @Element(required=false, name="Nonce")
    private String nonce;

    @Element(required=false, name="UserAgent")
    private String userAgent;

    
    public Boolean getManualRequest() {
        return manualRequest;
    }
    public String getNonce() {
        return nonce;
    }
    public String getUserAgent() {
        return userAgent;
    }
    public void setManualRequest(Boolean manualRequest) {
        this.manualRequest = manualRequest;
    }
    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
