/*
 * Reads the number of host entries from its SOAP response. The element is required, so a reply
 * without it fails to deserialize rather than reporting 0.
 */
package de.zalriza.efa.api.models.homenetwork;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetHostNumberOfEntriesResponse")
public class GetHostNumberOfEntriesResponse {

    @Element(name = "NewHostNumberOfEntries")
    private int numberOfEntries;

    public final int getNumberOfEntries() {
        return numberOfEntries;
    }

    @Override
    public final String toString() {
        return "GetHostNumberOfEntriesResponse{"
                + "numberOfEntries="
                + numberOfEntries
                + '}';
    }
}
