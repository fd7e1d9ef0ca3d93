package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 jason:   jason model tree class BoxFirmwareUpdateCheckResult
 *              result of the firmware update check of the box
 */

@Root(name="BoxFirmwareUpdateCheckResult")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class BoxFirmwareUpdateCheckResult {
    //default constructor
    public BoxFirmwareUpdateCheckResult() {}

    //--------------------------service element tree
    @Element(name="ResponseHeader", required=false)
    private ResponseHeader responseHeader;

    /**
     * ResponseHeader and UpdateCheckResult are both optional. Callers must handle null from either
     * getter.
     */
    @Element(name="UpdateCheckResult", required=false)
    private UpdateCheckResult updateCheckResult;

    //------------------------------getter
    public ResponseHeader getResponseHeader(){ return this.responseHeader; }
    public UpdateCheckResult getUpdateCheckResult(){ return this.updateCheckResult; }
    //-------------------------------setter
    public void setResponseHeader(ResponseHeader r){this.responseHeader = r; }
    public void setUpdateCheckResult(UpdateCheckResult r){this.updateCheckResult = r; }
}
