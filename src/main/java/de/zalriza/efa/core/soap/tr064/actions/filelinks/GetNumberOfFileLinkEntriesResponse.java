/*
 * Maps the response that reports how many file link entries exist.
 */
package de.zalriza.efa.core.soap.tr064.actions.filelinks;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetNumberOfFilelinkEntriesResponse", strict = false)
public class GetNumberOfFileLinkEntriesResponse {

    /**
     * A missing or non-numeric NewNumberOfEntries makes the whole read fail.
     */
    @Element(name = "NewNumberOfEntries")
    private int numberOfEntries;


    @Override
    public final String toString() {
        return "GetNumberOfFileLinkEntriesResponse{" +
                "numberOfEntries=" + numberOfEntries +
                "}";
    }
}
