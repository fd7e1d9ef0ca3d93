/*
 * Maps the reply to creating a file link, returning the new entry's NewID.
 */
package de.zalriza.efa.core.soap.tr064.actions.filelinks;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "NewFilelinkEntryResponse", strict = false)
public class NewFileLinkEntryResponse {

    /**
     * Required, so a reply without NewID fails to parse.
     */
    @Element(name = "NewID")
    private String id;


    @Override
    public final String toString() {
        return "NewFileLinkEntryResponse{" +
                "id='" + id + '\'' +
                '}';
    }
}
