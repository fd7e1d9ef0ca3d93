package de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Switches the WLAN on or off; TR-064 booleans travel as 1 and 0.
 */
@Root(name = "SetEnable")
public class SetEnable {

    @Element(name = "NewEnable")
    private int enable;

    public SetEnable(boolean enable) {
        this.enable = enable ? 1 : 0;
    }
}
