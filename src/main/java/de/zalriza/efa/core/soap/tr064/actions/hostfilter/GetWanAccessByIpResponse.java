/*
 * Maps the reply stating whether a host, looked up by IP, may reach the WAN.
 */
package de.zalriza.efa.core.soap.tr064.actions.hostfilter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetWANAccessByIPResponse", strict = false)
public class GetWanAccessByIpResponse {

    @Element(name = "NewWANAccess")
    private String wanAccess;

    /**
     * Read as an int rather than a boolean, so the text 1 or 0 parses.
     */
    @Element(name = "NewDisallow")
    private int disallow;


    @Override
    public final String toString() {
        // wanAccess is printed without quotes, unlike the string fields in the other responses.
        return "GetWANAccessByIPResponse{" +
                "wanAccess=" + wanAccess +
                ", disallow=" + disallow +
                "}";
    }
}
