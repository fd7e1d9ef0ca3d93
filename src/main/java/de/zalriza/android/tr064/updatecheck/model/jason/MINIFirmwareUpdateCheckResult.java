/*
 * XML model of the result of a mini firmware update check, read by Simple XML from a
 * MINIFirmwareUpdateCheckResult root. Unlike DectFirmwareUpdateCheckResult it also carries a
 * FirmwareSize element, next to the optional response header and update check result.
 */
package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="MINIFirmwareUpdateCheckResult")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class MINIFirmwareUpdateCheckResult {
    //default constructor
    public MINIFirmwareUpdateCheckResult() {}

    /**
     * required=true makes Simple XML fail reading when FirmwareSize is missing and fail writing
     * when the field is null; as an Integer it is null until read or set.
     */
    @Element(name="FirmwareSize", required=true)
    private Integer firmwareSize;

    //--------------------------service element tree
    @Element(name="ResponseHeader", required=false)
    private ResponseHeader responseHeader;

    /**
     * Optional: when the tag is absent getUpdateCheckResult returns null, so callers must check it
     * before use.
     */
    @Element(name="UpdateCheckResult", required=false)
    private UpdateCheckResult updateCheckResult;

    //------------------------------getter
    public Integer getFirmwareSize(){ return firmwareSize; }
    public ResponseHeader getResponseHeader(){ return this.responseHeader; }
    public UpdateCheckResult getUpdateCheckResult(){ return this.updateCheckResult; }

    //------------------------------setter
    public void setFirmwareSize(Integer i){ this.firmwareSize = i; }
    public void setResponseHeader(ResponseHeader r){this.responseHeader = r; }
    public void setUpdateCheckResult(UpdateCheckResult r){this.updateCheckResult = r; }
}
