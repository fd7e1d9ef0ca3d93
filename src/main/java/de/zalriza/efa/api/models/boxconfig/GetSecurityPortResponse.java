/*
 * Reads the required NewSecurityPort element as an int; the read fails if it is missing or not a
 * number.
 */
package de.zalriza.efa.api.models.boxconfig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetSecurityPortResponse", strict = false)
public class GetSecurityPortResponse {

    @Element(name = "NewSecurityPort")
    private int securityPort;

    public final int getSecurityPort() {
        return this.securityPort;
    }
}
