/*
 * Maps a BoxInfo XML element onto plain fields through Simple XML annotations, so the serializer
 * fills them by reflection and toString renders them on one line. Every element is optional, so
 * any element that is absent leaves its field at the Java default.
 */
package de.zalriza.efa.api.models.boxconfig;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Declares the prefixes e and q for the two namespace URIs on the BoxInfo root; no field carries a
 * namespace of its own.
 */
@NamespaceList({@Namespace(prefix = "e", reference = "http://juis.zalriza.de/updateinfo"), @Namespace(prefix = "q", reference = "http://juis.zalriza.de/request")})
@Root(name = "BoxInfo")
public class JuisBoxInfo {
    @Element(name = "Name",  required = false)
    private String name;

    @Element(name = "HW",  required = false)
    private String hw;

    @Element(name = "Major", required = false)
    private String major;

    @Element(name = "Minor", required = false)
    private String minor;

    @Element(name = "Patch",  required = false)
    private String patch;

    @Element(name = "Buildnumber",  required = false)
    private String buildnumber;

    @Element(name = "Buildtype", required = false)
    private String buildtype;

    @Element(name = "Serial", required = false)
    private String serial;

    @Element(name = "OEM", required = false)
    private String oem;

    @Element(name = "Lang", required = false)
    private String lang;

    @Element(name = "Country", required = false)
    private String country;

    @Element(name = "Annex", required = false)
    private String annex;

    // Inline means each Flag entry sits directly inside BoxInfo with no wrapper element, and all
    // of them are collected into this list; with none present the list stays null and toString
    // prints null.
    @ElementList(name = "Flag", inline = true, entry = "Flag", required = false)
    private List<String> flag;

    // A primitive int, so a missing UpdateConfig reads as 0, the same as an explicit 0, and any
    // text present must parse as an integer.
    @Element(name = "UpdateConfig",  required = false)
    private int updateConfig;

    @Element(name = "Provider",  required = false)
    private String provider;

    @Element(name = "ProviderName",  required = false)
    private String providername;

    @Override
    public final String toString() {
        // String fields are wrapped in single quotes while flag and updateConfig are not, so a
        // null string shows as 'null'.
        return "JuisBoxInfo{" +
            "name='" + name + '\'' +
            ", hw='" + hw + '\'' +
            ", major='" + major + '\'' +
            ", minor='" + minor + '\'' +
            ", patch='" + patch + '\'' +
            ", buildnumber='" + buildnumber + '\'' +
            ", buildtype='" + buildtype + '\'' +
            ", serial='" + serial + '\'' +
            ", oem='" + oem + '\'' +
            ", lang='" + lang + '\'' +
            ", country='" + country + '\'' +
            ", annex='" + annex + '\'' +
            ", flag=" + flag +
            ", updateConfig=" + updateConfig +
            ", provider='" + provider + '\'' +
            ", providername='" + providername + '\'' +
            '}';
    }
}
