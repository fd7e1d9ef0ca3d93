package de.zalriza.android.tr064.updatecheck.model.jason;

import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 jason:   jason model root class BoxFirmwareUpdateCheck for the parameters of the
 *              firmware update check of the box
 */

@Root(name="BoxFirmwareUpdateCheck")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class BoxFirmwareUpdateCheck {

    //default constructor
    public BoxFirmwareUpdateCheck() {}

    //--------------------------service element tree
    @Element(name="BoxInfo", required=false)
    private JasonBoxInfo boxInfo;

    /**
     * Both elements are optional (required=false). Whichever is missing from the XML leaves its
     * field null.
     */
    @Element(name="RequestHeader", required=false)
    private RequestHeader requestHeader;
    //---------------------------getter
    public JasonBoxInfo getBoxInfo() {
        // Returns null when the BoxInfo element was absent.
        return this.boxInfo;
    }

    public RequestHeader getRequestHeader() { return this.requestHeader; }

    //------------------------------setter
    public void setBoxInfo(JasonBoxInfo b) {
        this.boxInfo = b;
    }

    public void setRequestHeader(RequestHeader r) { this.requestHeader = r; }
}
