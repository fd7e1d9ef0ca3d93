/*
 * Maps the response that carries the path of the file link list to a single string field.
 */
package de.zalriza.efa.core.soap.tr064.actions.filelinks;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Strict by default, so any element besides NewFilelinkListPath makes the read fail.
 */
@Root(name = "GetFilelinkListPathResponse")
public class GetFileLinkListPathResponse {

    @Element(name = "NewFilelinkListPath")
    private String fileLinkListPath;


    @Override
    public final String toString() {
        return "GetFileLinkListPathResponse{" +
                "fileLinkListPath='" + fileLinkListPath + '\'' +
                '}';
    }
}
