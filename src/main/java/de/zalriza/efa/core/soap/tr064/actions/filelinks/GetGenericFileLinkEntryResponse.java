/*
 * Maps one file link entry from the generic, index-based lookup. The framework fills the fields by
 * reflection, and toString dumps them all.
 */
package de.zalriza.efa.core.soap.tr064.actions.filelinks;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false ignores extra elements, but every field except NewUsername is required, so a
 * missing one fails the read.
 */
@Root(name = "GetGenericFilelinkEntryResponse", strict = false)
public class GetGenericFileLinkEntryResponse {

    @Element(name = "NewID")
    private String id;

    /**
     * Flag read as an int rather than a boolean, so the text 1 or 0 parses.
     */
    @Element(name = "NewValid")
    private int valid;

    @Element(name = "NewPath")
    private String path;

    @Element(name = "NewIsDirectory")
    private int directory;

    @Element(name = "NewUrl")
    private String url;

    /**
     * The only optional field. When absent it stays null, and toString prints userName='null'.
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
     * The framework converts this element's text to a Date, and text it cannot parse makes the
     * read fail.
     */
    @Element(name = "NewExpireDate")
    private Date expireDate;


    @Override
    public final String toString() {
        return "GetGenericFileLinkEntryResponse{" +
                "id='" + id + '\'' +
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
