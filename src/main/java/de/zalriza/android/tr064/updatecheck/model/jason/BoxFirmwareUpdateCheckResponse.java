package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 jason:   jason model tree class BoxFirmwareUpdateCheckResponse (response to the
 *              firmware update check of the box)
 */

@Root(name="BoxFirmwareUpdateCheckResponse")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class BoxFirmwareUpdateCheckResponse {
    //default constructor
    public BoxFirmwareUpdateCheckResponse() {}

    //--------------------------service element tree
    @Element(name="BoxFirmwareUpdateCheckResult", required=false)
    private BoxFirmwareUpdateCheckResult boxFirmwareUpdateCheckResult;

    //------------------------------getter
    public BoxFirmwareUpdateCheckResult getBoxFirmwareUpdateCheckResult(){ return this.boxFirmwareUpdateCheckResult; }
    /**
     * This is a shortcut through BoxFirmwareUpdateCheckResult. That element is optional, so when
     * it was absent this call throws NullPointerException instead of returning null.
     */
    public UpdateCheckResult getUpdateCheckResult(){ return this.boxFirmwareUpdateCheckResult.getUpdateCheckResult(); }
    //----------------------------------setter
    public void setBoxFirmwareUpdateCheckResult(BoxFirmwareUpdateCheckResult b){this.boxFirmwareUpdateCheckResult = b;}
}
