package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 jason:   jason model tree class PowerlineFirmwareUpdateCheck for the parameters of the
 *              firmware update check of a powerline device
 */

@Root(name="PowerlineFirmwareUpdateCheck")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class PowerlineFirmwareUpdateCheck {

    //default constructor
    public PowerlineFirmwareUpdateCheck() {}

    //--------------------------service element tree
    @Element(name="PowerlineInfo", required=false)
    private PowerlineInfo powerlineInfo;

    /**
     * Unlike the box, DECT and mini checks, this request has no BoxInfo element. It carries only
     * PowerlineInfo and RequestHeader, both optional and null when absent.
     */
    @Element(name="RequestHeader", required=false)
    private RequestHeader requestHeader;
    //---------------------------getter
    public PowerlineInfo getPowerlineInfo() {
        return this.powerlineInfo;
    }


    public RequestHeader getRequestHeader() { return this.requestHeader; }

    //------------------------------setter
    public void setPowerlineInfo(PowerlineInfo p) {
        this.powerlineInfo = p;
    }

    public void setRequestHeader(RequestHeader r) { this.requestHeader = r; }
}
