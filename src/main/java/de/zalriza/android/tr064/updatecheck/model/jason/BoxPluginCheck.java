package de.zalriza.android.tr064.updatecheck.model.jason;

import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 jason:   jason model root class BoxPluginCheck for the parameters of the
 *              plugin check of the box
 */

@Root(name="BoxPluginCheck")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class BoxPluginCheck {

    //default constructor
    public BoxPluginCheck() {}

    //--------------------------service element tree
    @Element(name="BoxInfo", required=false)
    private JasonBoxInfo boxInfo;

    /**
     * Same element layout as BoxFirmwareUpdateCheck (BoxInfo plus RequestHeader), under the root
     * BoxPluginCheck. Both elements are optional and stay null when absent.
     */
    @Element(name="RequestHeader", required=false)
    private RequestHeader requestHeader;
    //---------------------------getter
    public JasonBoxInfo getBoxInfo() {
        return this.boxInfo;
    }

    public RequestHeader getRequestHeader() { return this.requestHeader; }

    //------------------------------setter
    public void setBoxInfo(JasonBoxInfo b) {
        this.boxInfo = b;
    }

    public void setRequestHeader(RequestHeader r) { this.requestHeader = r; }
}
