/*
 * Maps one Item of the associated-device list, with every element optional: MAC and IP address,
 * auth state, speed, signal strength, index, channel and guest flag. No getters exist, so toString
 * is the only way the fields are read.
 */
package de.zalriza.efa.api.models.wlanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;


@Root(name = "Item")
public class AssociatedDeviceListItem {
	
    @Element(name = "AssociatedDeviceMACAddress", required = false)
    private String macAddress;
    @Element(name = "AssociatedDeviceIPAddress", required = false)
    private String ipAddress;
    @Element(name = "AssociatedDeviceAuthState", required = false)
    private String authState;
    /**
     * The numeric fields default to 0 when their element is missing.
     */
    @Element(name = "X_AVM-DE_Speed", required = false)
    private int speed;
    @Element(name = "X_AVM-DE_SignalStrength", required = false)
    private int signalStrength;
    @Element(name = "AssociatedDeviceIndex", required = false)
    private int index;
    @Element(name = "AssociatedDeviceChannel", required = false)
    private int channel;
    /**
     * Kept as the raw integer, which toString reports as a boolean.
     */
    @Element(name = "AssociatedDeviceGuest", required = false)
    private int isGuest;

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("AssociatedDeviceListItem{macAddress='").append(macAddress)
                .append("', ipAddress='").append(ipAddress).append("', authState='").append(authState)
                .append("', speed=").append(speed).append(", signalStrength=").append(signalStrength)
                .append(", index=").append(index).append(", channel=");
        // isGuest > 0 turns the integer into a boolean, so 1 prints isGuest=true and 0 or any
        // negative value prints isGuest=false.
        return builder.append(channel).append(", isGuest=").append(isGuest > 0).append('}').toString();
    }
}
