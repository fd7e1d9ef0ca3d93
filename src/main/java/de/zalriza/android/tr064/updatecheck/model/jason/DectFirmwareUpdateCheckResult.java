package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR064 jason:   jason model tree class DectFirmwareUpdateCheckResult
 *              result of the firmware update check of a DECT device
 */

@Root(name="DectFirmwareUpdateCheckResult")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class DectFirmwareUpdateCheckResult {
    //default constructor
    public DectFirmwareUpdateCheckResult() {}

    //--------------------------service element tree
    @Element(name="ResponseHeader", required=false)
    private ResponseHeader responseHeader;

    /**
     * Optional like ResponseHeader. A response without an UpdateCheckResult element yields null
     * from getUpdateCheckResult, so callers must check before use.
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
