/*
 * XML model of a mini device (minid version, hardware, version, OEM, language, serial) for the
 * mini firmware update check; MiniFirmwareUpdateCheck embeds it under a MiniInfo tag. Simple XML
 * reads and writes the six string fields through their annotations. Each element is optional, so
 * an absent tag leaves null and a null field is skipped on output.
 */
package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * This root name applies only when the object is serialized on its own; nested in
 * MiniFirmwareUpdateCheck, the tag is MiniInfo.
 */
@Root(name="MINIInfo")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class MINIInfo {
    //default constructor
    public MINIInfo() {}
    //--------------------------MINIInfo service element tree

    @Element(name="MinidVersion", required=false)
    private String minidVersion;

    @Element(name="HW", required=false)
    private String hw;

    @Element(name="Version", required=false)
    private String version;

    /**
     * OEM and Lang are copied as found in the XML, with no check or normalization.
     */
    @Element(name="OEM", required=false)
    private String oem;

    @Element(name="Lang", required=false)
    private String lang;

    @Element(name="Serial", required=false)
    private String serial;

    //---------------------------getter
    public String getHw() {
        return this.hw;
    }

    public String getLang() { return this.lang; }

    public String getMinidVersion() {
        return this.minidVersion;
    }

    public String getOem() {
        return this.oem;
    }

    public String getSerial() {
        return this.serial;
    }

    public String getVersion() {
        return this.version;
    }

    //---------------------------setter

    public void setHw(String s){ this.hw = s; }
    public void setLang(String s){ this.lang = s; }
    public void setMinidVersion(String s){ this.minidVersion = s; }
    public void setOem(String s){ this.oem = s; }
    public void setSerial(String s){ this.serial = s; }
    public void setVersion(String s){ this.version = s; }
}
