/*
 * Root element of a jason update-check response. Simple XML reads a SoftwareUpdateCheckResult
 * element into a ResponseHeader and an UpdateCheckResult, and the UpdateCheckResult holds the
 * outcome.
 */
package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="SoftwareUpdateCheckResult")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class SoftwareUpdateCheckResult {

    /**
     * Both children are optional, so a response missing either one still parses, and callers must
     * expect null from either getter.
     */
    @Element(required=false, name="ResponseHeader")
    private ResponseHeader responseHeader;

    @Element(required=false, name="UpdateCheckResult")
    private UpdateCheckResult updateCheckResult;

    
    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }

    public UpdateCheckResult getUpdateCheckResult() {
        return updateCheckResult;
    }

    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

    public void setUpdateCheckResult(UpdateCheckResult updateCheckResult) {
        this.updateCheckResult = updateCheckResult;
    }
}
