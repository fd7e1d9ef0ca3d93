/*
 * Maps a SessionInfo XML element whose SID, Challenge and BlockTime are all optional. isInvalid
 * treats a null SID, an empty SID or one fixed literal SID as having no session.
 */
package de.zalriza.efa.api.models.utils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;


@Root(name = "SessionInfo", strict = false)
public class SessionInfo {

    @Element(name = "SID", required = false)
    private String sid;
    @Element(name = "Challenge", required = false)
    private String challenge;
    @Element(name = "BlockTime", required = false)
    private int blockTime;

    public final boolean isInvalid() {
        return (sid == null || sid.isEmpty()) || sid.equals("0000000000000000");
    }
}
