/*
 * Root element of a juis update-check response, read by Simple XML into a ResponseHeader and an
 * UpdateInfo.
 */
package de.zalriza.android.tr064.updatecheck.model.juis;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="ResponseUpdateInfo")
@Namespace(reference="http://juis.zalriza.de/updateinfo")
public class ResponseUpdateInfo {

    /**
     * Both children are required, so a response lacking either one fails to parse instead of
     * yielding null fields.
     */
    @Element(required=true, name="ResponseHeader")
    private ResponseHeader responseHeader;

    @Element(required=true, name="UpdateInfo")
    private UpdateInfo updateInfo;

    
    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }
}
