/*
 * Reads the required subnet mask text from its reply element and makes it visible only through
 * toString; a missing element makes the read fail.
 */
package de.zalriza.efa.api.models.boxconfig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetSubnetMaskResponse", strict = false)
public class GetSubnetMaskResponse {

    @Element(name = "NewSubnetMask")
    private String subnetMask;

    @Override
    public final String toString() {
        return "GetSubnetMaskResponse{subnetMask='" + subnetMask + "'}";
    }
}
