/*
 * Root element of a juis update-check request for the device described by DeviceInfo. It combines
 * the box's BoxInfo, that DeviceInfo and a RequestHeader under one DeviceFirmwareUpdateCheck
 * element.
 */
package de.zalriza.android.tr064.updatecheck.model.juis;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="DeviceFirmwareUpdateCheck")
@Namespace(reference="http://juis.zalriza.de/updateinfo")
public class DeviceFirmwareUpdateCheck {

    /**
     * All three children are required. Simple XML rejects a document lacking any of them and
     * refuses to write while any field is null.
     */
    @Element(required=true, name="BoxInfo")
    private BoxInfo boxInfo;

    @Element(required=true, name="DeviceInfo")
    private DeviceInfo deviceInfo;

    @Element(required=true, name="RequestHeader")
    private RequestHeader requestHeader;

    
    public BoxInfo getBoxInfo() {
        return boxInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public RequestHeader getRequestHeader() {
        return requestHeader;
    }

    public void setBoxInfo(BoxInfo boxInfo) {
        this.boxInfo = boxInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }
}
