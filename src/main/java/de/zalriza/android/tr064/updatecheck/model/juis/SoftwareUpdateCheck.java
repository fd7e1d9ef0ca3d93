/*
 * Root element of a juis software update-check request, pairing a RequestHeader with a
 * SoftwareInfo.
 */
package de.zalriza.android.tr064.updatecheck.model.juis;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="SoftwareUpdateCheck")
@Namespace(reference="http://juis.zalriza.de/updateinfo")
public class SoftwareUpdateCheck {

    /**
     * Unlike the jason SoftwareUpdateCheck, both children are required, so both setters must be
     * called before writing.
     */
    @Element(required=true, name="RequestHeader")
    private RequestHeader requestHeader;

    @Element(required=true, name="SoftwareInfo")
    private SoftwareInfo softwareInfo;

    
    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public SoftwareInfo getSoftwareInfo() {
        return softwareInfo;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

    public void setSoftwareInfo(SoftwareInfo softwareInfo) {
        this.softwareInfo = softwareInfo;
    }
}
