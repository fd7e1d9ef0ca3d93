/*
 * Request body for a mini device firmware update check, written by Simple XML as a
 * MiniFirmwareUpdateCheck root in the updatecheck namespace. It bundles box info, a MINIInfo
 * describing the device and a request header, each optional. Fill them with the setters before
 * serializing, because unset children are left out of the XML.
 */
package de.zalriza.android.tr064.updatecheck.model.jason;

import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 jason:   jason model tree class MiniFirmwareUpdateCheck for the parameters of the
 *              firmware update check of a mini device
 */

@Root(name="MiniFirmwareUpdateCheck")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class MiniFirmwareUpdateCheck {
    //default constructor
    public MiniFirmwareUpdateCheck() {}

    //--------------------------service element tree
    @Element(name="BoxInfo", required=false)
    private JasonBoxInfo boxInfo;

    /**
     * The tag name MiniInfo here overrides MINIInfo's root name when nested.
     */
    @Element(name="MiniInfo", required=false)
    private MINIInfo miniInfo;

    /**
     * Optional: if setRequestHeader is never called, no RequestHeader element is written.
     */
    @Element(name="RequestHeader", required=false)
    private RequestHeader requestHeader;
    //---------------------------getter
    public JasonBoxInfo getBoxInfo() {
        return this.boxInfo;
    }

    public MINIInfo getMiniInfo() {
        return this.miniInfo;
    }

    public RequestHeader getRequestHeader() { return this.requestHeader; }

    //------------------------------setter
    public void setBoxInfo(JasonBoxInfo b) {
        this.boxInfo = b;
    }

    public void setMiniInfo(MINIInfo miniInfo) {
        this.miniInfo = miniInfo;
    }

    public void setRequestHeader(RequestHeader r) { this.requestHeader = r; }
}
