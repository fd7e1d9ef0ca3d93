/*
 * Reads one associated device's MAC and IP address, auth state, speed and signal strength from a
 * strict GetAssociatedDeviceInfoResponse root, where an unlisted element fails the read. Getters
 * cover the IP address, the MAC address and the signal strength, but not the auth state or the
 * speed.
 */
package de.zalriza.efa.api.models.wlanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetAssociatedDeviceInfoResponse")
public class GetAssociatedDeviceInfoResponse {
	
    @Element(name = "NewAssociatedDeviceMACAddress", required = false)
    private String macAddress;
    @Element(name = "NewAssociatedDeviceIPAddress", required = false)
    private String ipAddress;
    @Element(name = "NewAssociatedDeviceAuthState", required = false)
    private String authState;
    @Element(name = "NewX_AVM-DE_Speed", required = false)
    private int speed;
    /**
     * Stays 0 when the element is absent.
     */
    @Element(name = "NewX_AVM-DE_SignalStrength", required = false)
    private int signalStrength;

    public final String getIpAddress() {
        return ipAddress;
    }

    public final String getMacAddress() {
        return macAddress;
    }

    public final int getSignalStrength() {
        return signalStrength;
    }
}
