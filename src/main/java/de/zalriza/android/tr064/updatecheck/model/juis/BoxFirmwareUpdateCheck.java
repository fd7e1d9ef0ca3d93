/*
 * Root element of a juis firmware update-check request carrying only a BoxInfo and a
 * RequestHeader. DeviceFirmwareUpdateCheck adds a DeviceInfo to the same pair.
 */
package de.zalriza.android.tr064.updatecheck.model.juis;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="BoxFirmwareUpdateCheck")
@Namespace(reference="http://juis.zalriza.de/updateinfo")
public class BoxFirmwareUpdateCheck {

    /**
     * Both children are required, so both setters must be called before Simple XML can write this
     * object.
     */
    @Element(required=true, name="BoxInfo")
    private BoxInfo boxInfo;

    @Element(required=true, name="RequestHeader")
    private RequestHeader requestHeader;

    public BoxInfo getBoxInfo() {
        return boxInfo;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public void setBoxInfo(BoxInfo boxInfo) {
        this.boxInfo = boxInfo;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }
}
