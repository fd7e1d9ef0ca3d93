package de.zalriza.efa.api.models.boxconfig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;


@Root(name = "X_AVM-DE_CreateUrlSIDResponse", strict = false)
public class CreateUrlSidResponse {

    @Element(name = "NewX_AVM-DE_UrlSID", required = false)
    private String sid = "0000000000000000";

    /**
     * Null gives an empty string. Otherwise every "sid=" is removed, so "sid=abc" returns "abc".
     */
    public final String getSid() {
        if (this.sid == null) {
            return "";
        } else {
            return this.sid.replaceAll("sid=", "");
        }
    }

    /**
     * Checks the value with any "sid=" removed, so a prefixed all-zero id also counts as unset.
     */
    public final boolean isSidUnset() {
        return getSid().trim().isEmpty() || getSid().equals("0000000000000000");
    }
}
