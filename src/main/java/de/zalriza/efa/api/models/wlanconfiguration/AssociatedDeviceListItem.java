package de.zalriza.efa.api.models.wlanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.FieldAppender;
import unnamed.NumberFieldAppender;
import unnamed.TextFieldAppender;

/**
 * Strict parsing on each Item: an unexpected child element fails the whole list.
 */
@Root(name = "Item")
public class AssociatedDeviceListItem {
	
    @Element(name = "AssociatedDeviceMACAddress", required = false)
    private String macAddress;
    @Element(name = "AssociatedDeviceIPAddress", required = false)
    private String ipAddress;
    @Element(name = "AssociatedDeviceAuthState", required = false)
    private String authState;
    @Element(name = "X_AVM-DE_Speed", required = false)
    private int speed;
    @Element(name = "X_AVM-DE_SignalStrength", required = false)
    private int signalStrength;
    @Element(name = "AssociatedDeviceIndex", required = false)
    private int index;
    @Element(name = "AssociatedDeviceChannel", required = false)
    private int channel;
    @Element(name = "AssociatedDeviceGuest", required = false)
    private int isGuest;

    @Override
    public final String toString() {
        // Output is built across three helpers. Each call's last literal is the label for the
        // value the next call appends, and quotes opened in one call close in the next; reordering
        // shifts labels onto the wrong values.
        final StringBuilder builder = FieldAppender.start("AssociatedDeviceListItem{macAddress='", macAddress,
                "', ipAddress='", ipAddress, "', authState='");
        TextFieldAppender.append(builder, authState, "', speed=", speed, ", signalStrength=");
        NumberFieldAppender.append(builder, signalStrength, ", index=", index, ", channel=");
        // Any positive isGuest prints true; 0 or negative prints false.
        return builder.append(channel).append(", isGuest=").append(isGuest > 0).append('}').toString();
    }
}
