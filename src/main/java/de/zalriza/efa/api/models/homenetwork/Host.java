/*
 * Adds the address source and the remaining lease time to the base host fields; the lease time
 * element is required.
 */
package de.zalriza.efa.api.models.homenetwork;

import org.simpleframework.xml.Element;

public class Host extends BaseHost {

    @Element(name = "NewAddressSource", required = false)
    private String addressSource;

    @Element(name = "NewLeaseTimeRemaining")
    private int leaseTimeRemaining;

    @Override
    public final String toString() {
        // Prints its own fields first and then appends the base class text after "} ", which
        // brings in host name and MAC address.
        return "Host{"
                + "leaseTimeRemaining="
                + leaseTimeRemaining
                + ", addressSource='"
                + addressSource
                + '\''
                + "} "
                + super.toString();
    }

}
