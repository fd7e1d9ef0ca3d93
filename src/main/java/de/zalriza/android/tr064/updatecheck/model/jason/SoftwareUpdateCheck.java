/*
 * Root element of a jason update-check request, pairing a RequestHeader with a SoftwareInfo.
 * Simple XML serializes it as a SoftwareUpdateCheck element.
 */
package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="SoftwareUpdateCheck")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class SoftwareUpdateCheck {

    /**
     * Both children are optional, so an empty SoftwareUpdateCheck element reads without error and
     * leaves both fields null.
     */
    @Element(required=false, name="RequestHeader")
    private RequestHeader requestHeader;

    @Element(required=false, name="SoftwareInfo")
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
