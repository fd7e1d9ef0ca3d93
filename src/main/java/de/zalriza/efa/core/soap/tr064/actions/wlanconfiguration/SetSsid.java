package de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SetSSID")
public class SetSsid {

    @Element(name = "NewSSID")
    private String ssid;

    public SetSsid(String ssid) {
        this.ssid = ssid;
    }
}
