/*
 * Shared base for host entries deserialized from SOAP responses: the elements declared here are
 * read together with each subclass's own elements, and classes in this package can reach the
 * package-private fields directly. Only NewActive is required.
 */
package de.zalriza.efa.api.models.homenetwork;

import org.simpleframework.xml.Element;

public abstract class BaseHost {

    @Element(name = "NewHostName", required = false)
    String hostName;

    @Element(name = "NewInterfaceType", required = false)
    String interfaceType;

    @Element(name = "NewIPAddress", required = false)
    String ipAddress;


    @Element(name = "NewMACAddress", required = false)
    String macAddress;

    @Element(name = "NewActive")
    int active;

    public final String getHostName() {
        return hostName;
    }

    public final String getInterfaceType() {
        return interfaceType;
    }

    public final String getIpAddress() {
        return ipAddress;
    }

    public final String getMacAddress() {
        return macAddress;
    }

    /**
     * Active host status.
     */
    public final boolean isActive() {
        // Only the value 1 counts as active; 0 or any other number, such as 2, yields false.
        return active == 1;
    }

    @Override
    public String toString() {
        // Host name and MAC address are printed in clear here, so each subclass decides whether
        // they appear by calling or skipping super.toString.
        return "BaseHost{" +
                "ipAddress='" + ipAddress + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", active=" + active +
                ", hostName='" + hostName + '\'' +
                ", interfaceType='" + interfaceType + '\'' +
                '}';
    }
}
