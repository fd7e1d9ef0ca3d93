/*
 * Request header used by every juis request root in this package. Unlike the jason RequestHeader,
 * all three of its children are required.
 */
package de.zalriza.android.tr064.updatecheck.model.juis;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="RequestHeader")
@Namespace(reference="http://juis.zalriza.de/updateinfo")
public class RequestHeader {

    /**
     * This is a Boolean wrapper, so a fresh header holds null, and Simple XML refuses to write it
     * until setManualRequest is called. Nonce and UserAgent must be set as well.
     */
    @Element(required=true, name="ManualRequest")
    private Boolean manualRequest;

    @Element(required=true, name="Nonce")
    private String nonce;

    @Element(required=true, name="UserAgent")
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
