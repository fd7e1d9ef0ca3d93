/*
 * Describes the device in a DeviceFirmwareUpdateCheck, mapped by Simple XML to a DeviceInfo
 * element. Every child except HW is required.
 */
package de.zalriza.android.tr064.updatecheck.model.juis;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="DeviceInfo")
@Namespace(reference="http://juis.zalriza.de/updateinfo")
public class DeviceInfo {

    /**
     * HW is the only optional child. When absent, the Integer stays null, so getHw() may return
     * null, and a null hw is left out on writing.
     */
    @Element(required=false, name="HW")
    private Integer hw;

    @Element(required=true, name="Lang")
    private String lang;

    /**
     * MHW is kept as a String while HW is an Integer, and Version is also plain text rather than
     * being split into numeric parts as in BoxInfo.
     */
    @Element(required=true, name="MHW")
    private String mhw;

    @Element(required=true, name="Serial")
    private String serial;

    /**
     * Type is read as an Integer, so non-numeric text fails the read.
     */
    @Element(required=true, name="Type")
    private Integer type;

    @Element(required=true, name="Version")
    private String version;

    
    public Integer getHw() {
        return hw;
    }

    public String getLang() {
        return lang;
    }

    public String getMhw() {
        return mhw;
    }

    public String getSerial() {
        return serial;
    }

    public Integer getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setHw(Integer hw) {
        this.hw = hw;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMhw(String mhw) {
        this.mhw = mhw;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
