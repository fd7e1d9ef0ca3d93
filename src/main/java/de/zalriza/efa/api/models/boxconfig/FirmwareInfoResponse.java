/*
 * Holds a firmware status reply read by the Simple XML framework under the shared GetInfoResponse
 * root name, and makes it visible only through toString.
 */
package de.zalriza.efa.api.models.boxconfig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetInfoResponse",strict = false)
public class FirmwareInfoResponse {

    /**
     * These optional int fields stay 0 when their element is absent, so a missing flag looks the
     * same as an explicit 0.
     */
    @Element(name = "NewUpgradeAvailable", required = false)
    private int upgradeAvailable;
    @Element(name = "NewPasswordRequired", required = false)
    private int passwordRequired;
    @Element(name = "NewPasswordUserSelectable", required = false)
    private int passwordUserSelectable;
    @Element(name = "NewWarrantyDate", required = false)
    private String warrantyDate;
    @Element(name = "NewX_AVM-DE_Version", required = false)
    private String version;
    @Element(name = "NewX_AVM-DE_DownloadURL", required = false)
    private String downloadUrl;
    @Element(name = "NewX_AVM-DE_InfoURL", required = false)
    private String infoUrl;
    @Element(name = "NewX_AVM-DE_UpdateState", required = false)
    private String updateState;
    /**
     * Boxed, so an absent element stays null rather than 0; toString then prints
     * setupAssistantStatus='null'.
     */
    @Element(name = "NewX_AVM-DE_SetupAssistantStatus", required = false)
    private Integer setupAssistantStatus;

    @Override
    public final String toString() {
        return "GetInfoResponse{upgradeAvailable=" + upgradeAvailable + ", passwordRequired=" + passwordRequired
                + ", passwordUserSelectable=" + passwordUserSelectable + ", warrantyDate='" + warrantyDate
                + "', version='" + version + "', downloadUrl='" + downloadUrl + "', infoUrl='" + infoUrl
                + "', updateState='" + updateState + "', setupAssistantStatus='" + setupAssistantStatus + "'}";
    }
}
