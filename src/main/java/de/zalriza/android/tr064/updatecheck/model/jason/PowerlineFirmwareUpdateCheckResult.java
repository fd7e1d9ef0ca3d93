package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 jason:   jason model tree class PowerlineFirmwareUpdateCheckResult
 *              result of the firmware update check of a powerline device
 */

@Root(name="PowerlineFirmwareUpdateCheckResult")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class PowerlineFirmwareUpdateCheckResult {
    //default constructor
    public PowerlineFirmwareUpdateCheckResult() {}

    //--------------------------service element tree
    @Element(name="ResponseHeader", required=false)
    private ResponseHeader responseHeader;

    /**
     * Same layout as the box and DECT results: an optional ResponseHeader and UpdateCheckResult,
     * each null when absent from the XML. Callers must test both before use.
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
