package de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetGenericAssociatedDeviceInfo")
public class GetGenericAssociatedDeviceInfo {

    @Element(name = "NewAssociatedDeviceIndex")
    private int index;

    public GetGenericAssociatedDeviceInfo(int index) {
        this.index = index;
    }
}
