/*
 * Holds two NTP server names and the current local time as text from a GetInfoResponse reply, each
 * left null if absent, and shows them only through toString.
 */
package de.zalriza.efa.api.models.boxconfig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetInfoResponse", strict = false)
public class GetTimeInfoResponse {

    @Element(name = "NewNTPServer1", required = false)
    private String ntpServer1;
    @Element(name = "NewNTPServer2", required = false)
    private String ntpServer2;
    @Element(name = "NewCurrentLocalTime", required = false)
    private String currentLocalTime;

    @Override
    public final String toString() {
        // Each entry follows the previous closing quote directly, e.g.
        // ntpServer1='a'ntpServer2='b'.
        return "GetTimeInfoResponse{ntpServer1='" + ntpServer1 + "'ntpServer2='" + ntpServer2 + "'currentLocalTime='" + currentLocalTime + "'}";
    }
}
