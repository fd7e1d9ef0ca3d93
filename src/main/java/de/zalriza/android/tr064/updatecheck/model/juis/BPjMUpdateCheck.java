/*
 * Root element of a juis update-check request that sends a version string together with a BoxInfo
 * and a RequestHeader. Simple XML maps it to a BPjMUpdateCheck element.
 */
package de.zalriza.android.tr064.updatecheck.model.juis;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="BPjMUpdateCheck")
@Namespace(reference="http://juis.zalriza.de/updateinfo")
public class BPjMUpdateCheck {

    /**
     * All three children are required. Reading fails if any is missing, and writing fails while
     * any field is still null, so every setter must be called before serialization.
     */
    @Element(required=true, name="BPjMVersion")
    private String bPjMVersion;

    @Element(required=true, name="BoxInfo")
    private BoxInfo boxInfo;

    @Element(required=true, name="RequestHeader")
    private RequestHeader requestHeader;

    
    public String getBPjMVersion() {
        return bPjMVersion;
    }
    public BoxInfo getBoxInfo() {
        return boxInfo;
    }
    public RequestHeader getRequestHeader() {
        return requestHeader;
    }
    public void setBPjMVersion(String bPjMVersion) {
        this.bPjMVersion = bPjMVersion;
    }
    public void setBoxInfo(BoxInfo boxInfo) {
        this.boxInfo = boxInfo;
    }
    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }
}
