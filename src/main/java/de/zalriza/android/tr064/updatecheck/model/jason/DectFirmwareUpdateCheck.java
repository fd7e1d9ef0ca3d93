/*
 * Request body for a DECT firmware update check, written by Simple XML as a
 * DectFirmwareUpdateCheck root in the updatecheck namespace. It groups three optional children:
 * box info, the DECTInfo of the device and a request header. Callers fill them through the setters
 * before serializing, and any child left null is left out of the XML.
 */
package de.zalriza.android.tr064.updatecheck.model.jason;

import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 jason:   jason model tree class DectFirmwareUpdateCheck for the parameters of the
 *              firmware update check of a DECT device
 */

@Root(name="DectFirmwareUpdateCheck")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class DectFirmwareUpdateCheck {

    //default constructor
    public DectFirmwareUpdateCheck() {}

    //--------------------------service element tree
    @Element(name="BoxInfo", required=false)
    private JasonBoxInfo boxInfo;

    @Element(name="DectInfo", required=false)
    private DECTInfo dectInfo;

    /**
     * Optional: if setRequestHeader is never called, no RequestHeader element is written.
     */
    @Element(name="RequestHeader", required=false)
    private RequestHeader requestHeader;
    //---------------------------getter
    public JasonBoxInfo getBoxInfo() {
        return this.boxInfo;
    }

    public DECTInfo getDectInfo() {
        return this.dectInfo;
    }

    public RequestHeader getRequestHeader() { return this.requestHeader; }

    //------------------------------setter
    public void setBoxInfo(JasonBoxInfo b) {
        this.boxInfo = b;
    }

    public void setDectInfo(DECTInfo dectInfo) {
        this.dectInfo = dectInfo;
    }

    public void setRequestHeader(RequestHeader r) { this.requestHeader = r; }
}
