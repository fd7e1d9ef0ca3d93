/*
 * Models the extended host entry response by adding port, link speed, update, access, mesh and
 * naming details to the base host fields. The port, speed and update-availability elements are
 * required, so a response without any of them fails to deserialize.
 */
package de.zalriza.efa.api.models.homenetwork;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class <b>MUST NOT</b> log HostName and MacAddress.
 */
@Root(name = "X_AVM-DE_GetGenericHostEntryExtResponse")
public class ExtendedHost extends BaseHost {

    @Element(name = "NewX_AVM-DE_Port")
    private int port;

    @Element(name = "NewX_AVM-DE_Speed")
    private int speed;

    @Element(name = "NewX_AVM-DE_UpdateAvailable")
    private int updateAvailable;

    @Element(name = "NewX_AVM-DE_UpdateSuccessful", required = false)
    private String updateState;

    @Element(name = "NewX_AVM-DE_InfoURL", required = false)
    private String infoUrl;

    @Element(name = "NewX_AVM-DE_Model", required = false)
    private String model;

    @Element(name = "NewX_AVM-DE_URL", required = false)
    private String url;

    /**
     * The fields from here on are boxed Integer or String, so a missing element leaves null, which
     * keeps an absent value apart from a reported 0.
     */
    @Element(name = "NewX_AVM-DE_Guest", required = false)
    private Integer guest;

    @Element(name = "NewX_AVM-DE_WANAccess", required = false)
    private String wanAccess;

    @Element(name = "NewX_AVM-DE_Disallow", required = false)
    private Integer disallow;

    @Element(name = "NewX_AVM-DE_VPN", required = false)
    private Integer vpn;

    @Element(name = "NewX_AVM-DE_Priority", required = false)
    private Integer realtimePriority;

    @Element(name = "NewX_AVM-DE_IsMeshable", required = false)
    private Integer meshable;

    @Element(name = "NewX_AVM-DE_RequestClient", required = false)
    private Integer requestClient;

    @Element(name = "NewX_AVM-DE_URLParameters", required = false)
    private String urlParameters;

    @Element(name = "NewX_AVM-DE_FriendlyName", required = false)
    private String friendlyName;

    /**
     * Holds several MAC addresses in one string; toString masks it like the base class MAC
     * address.
     */
    @Element(name = "NewX_AVM-DE_MACAddressList", required = false)
    private String macAddressList;



    /**
     * toString reads filterProfileEditHide, addTicketAvailable and filterProfileId nowhere, so
     * they appear only to the deserializer.
     */
    @Element(name = "NewX_AVM-DE_HostFilterEditHide", required = false)
    private Integer filterProfileEditHide;

    @Element(name = "NewX_AVM-DE_FriendlyNameIsWriteable", required = false)
    private Integer friendlyNameWriteable;

    @Element(name = "NewX_AVM-DE_AddTicketAvailable", required = false)
    private Integer addTicketAvailable;

    @Element(name = "NewX_AVM-DE_FilterProfileID", required = false)
    private String filterProfileId;




    @Override
    public final String toString() {
        // super.toString is not called, so the base class host name, IP address and MAC address
        // stay out of the output. The MAC list and URL parameters become SECRET, while the
        // friendly name and URL are printed.
        return "ExtendedHost{"
                + "port="
                + port
                + ", speed="
                + speed
                + ", updateAvailable="
                + updateAvailable
                + ", updateState='"
                + updateState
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
                + ", isMeshable="
                + meshable
                + ", requestClient="
                + requestClient
                + ", friendlyName="
                + friendlyName
                + ", macAddressList="
                + "SECRET"
                + ", friendlyNameWriteable="
                + friendlyNameWriteable
                + ", urlParameters=SECRET}";
    }
}
