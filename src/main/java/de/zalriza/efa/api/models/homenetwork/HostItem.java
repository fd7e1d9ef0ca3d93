/*
 * Maps one Item element of a host list document. Every child element is optional, and strict false
 * makes unknown children ignored. The element names carry no New prefix, unlike the SOAP response
 * models. The private fields have no accessors, and toString is the only code here that reads
 * them.
 */
package de.zalriza.efa.api.models.homenetwork;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Item", strict = false)
public class HostItem {

    /**
     * Primitive fields stay 0 when their element is missing, so a 0 here cannot be told apart from
     * an absent value.
     */
    @Element(name = "Index", required = false)
    private int index;

    @Element(name = "IPAddress", required = false)
    private String ipAddress;

    @Element(name = "MACAddress", required = false)
    private String macAddress;

    /**
     * Kept as the raw number; this class has no boolean view like BaseHost.isActive.
     */
    @Element(name = "Active", required = false)
    private int active;

    @Element(name = "HostName", required = false)
    private String hostName;

    @Element(name = "InterfaceType", required = false)
    private String interfaceType;

    @Element(name = "X_AVM-DE_Port", required = false)
    private int port;

    @Element(name = "X_AVM-DE_Speed", required = false)
    private int speed;

    @Element(name = "X_AVM-DE_UpdateAvailable", required = false)
    private int updateAvailable;

    @Element(name = "X_AVM-DE_UpdateSuccessful", required = false)
    private String updateSuccessful;

    @Element(name = "X_AVM-DE_InfoURL", required = false)
    private String infoUrl;

    @Element(name = "X_AVM-DE_Model", required = false)
    private String model;

    @Element(name = "X_AVM-DE_URL", required = false)
    private String url;

    /**
     * From here on the numeric fields are boxed Integer, so a missing element leaves null rather
     * than 0.
     */
    @Element(name = "X_AVM-DE_Guest", required = false)
    private Integer guest;

    @Element(name = "X_AVM-DE_WANAccess", required = false)
    private String wanAccess;

    @Element(name = "X_AVM-DE_Disallow", required = false)
    private Integer disallow;

    @Element(name = "X_AVM-DE_VPN", required = false)
    private Integer vpn;

    @Element(name = "X_AVM-DE_Priority", required = false)
    private Integer realtimePriority;

    @Element(name = "X_AVM-DE_IsMeshable", required = false)
    private Integer meshable;

    @Element(name = "X_AVM-DE_RequestClient", required = false)
    private Integer requestClient;

    /**
     * The only field that toString masks.
     */
    @Element(name = "X_AVM-DE_URLParameters", required = false)
    private String urlParameters;

    @Element(name = "X_AVM-DE_FriendlyName", required = false)
    private String friendlyName;

    /**
     * Several MAC addresses held in one string, printed unmasked by toString.
     */
    @Element(name = "X_AVM-DE_MACAddressList", required = false)
    private String macAddressList;

    /**
     * toString never reads hostFilterEditHide, addTicketAvailable or filterProfileId, so only the
     * deserializer touches them.
     */
    @Element(name = "X_AVM-DE_HostFilterEditHide", required = false)
    private Integer hostFilterEditHide;

    @Element(name = "X_AVM-DE_FriendlyNameIsWriteable", required = false)
    private Integer friendlyNameWriteable;

    @Element(name = "X_AVM-DE_AddTicketAvailable", required = false)
    private Integer addTicketAvailable;

    @Element(name = "X_AVM-DE_FilterProfileID", required = false)
    private String filterProfileId;

    @Override
    public final String toString() {
        // Host name, IP address, MAC address and the MAC list appear in clear, while urlParameters
        // becomes SECRET and is printed last.
        return "HostItem{"
                + "index="
                + index
                + ", ipAddress='"
                + ipAddress
                + '\''
                + ", macAddress='"
                + macAddress
                + '\''
                + ", active="
                + active
                + ", hostName='"
                + hostName
                + '\''
                + ", interfaceType='"
                + interfaceType
                + '\''
                + ", port="
                + port
                + ", speed="
                + speed
                + ", updateAvailable="
                + updateAvailable
                + ", updateSuccessful='"
                + updateSuccessful
                + '\''
                + ", infoUrl='"
                + infoUrl
                + '\''
                + ", model='"
                + model
                + '\''
                + ", url='"
                + url
                + '\''
                + ", guest="
                + guest
                + ", wanAccess='"
                + wanAccess
                + '\''
                + ", disallow="
                + disallow
                + ", vpn="
                + vpn
                + ", realtimePriority="
                + realtimePriority
                + ", meshable="
                + meshable
                + ", requestClient="
                + requestClient
                + ", friendlyName="
                + friendlyName
                + ", macAddressList="
                + macAddressList
                + ", friendlyNameWriteable="
                + friendlyNameWriteable
                + ", urlParameters=SECRET"
                + '}';
    }
}
