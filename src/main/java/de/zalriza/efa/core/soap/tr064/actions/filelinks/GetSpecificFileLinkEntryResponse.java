/*
 * Maps one file link entry looked up directly rather than by index. It has the same fields as the
 * generic entry except NewID.
 */
package de.zalriza.efa.core.soap.tr064.actions.filelinks;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false lets extra elements through. All fields except NewUsername are required.
 */
@Root(name = "GetSpecificFilelinkEntryResponse", strict = false)
public class GetSpecificFileLinkEntryResponse {

    @Element(name = "NewValid")
    private int valid;

    @Element(name = "NewPath")
    private String path;

    @Element(name = "NewIsDirectory")
    private int directory;

    @Element(name = "NewUrl")
    private String url;

    /**
     * Optional. If absent it stays null and prints as null.
     */
    @Element(name = "NewUsername", required = false)
    private String userName;

    @Element(name = "NewAccessCount")
    private int accessCount;

    @Element(name = "NewAccessCountLimit")
    private int accessCountLimit;

    @Element(name = "NewExpire")
    private int expireDays;

    /**
     * Parsed into a Date by the framework, and unparseable text fails the read.
     */
    @Element(name = "NewExpireDate")
    private Date expireDate;


    @Override
    public final String toString() {
        // Uses the same layout as the generic entry, with a fixed id='null' because this response
        // has no NewID element.
        return "GetGenericFileLinkEntryResponse{" +
                "id='" +  "null" + '\'' +
                ", valid=" + valid +
                ", path='" + path + '\'' +
                ", directory=" + directory +
                ", url='" + url + '\'' +
                ", userName='" + userName + '\'' +
                ", accessCount=" + accessCount +
                ", accessCountLimit=" + accessCountLimit +
                ", expireDays=" + expireDays +
                ", expireDate=" + expireDate +
                '}';
    }
}
