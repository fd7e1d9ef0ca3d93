/*
 * Describes the box in juis requests; BoxFirmwareUpdateCheck, DeviceFirmwareUpdateCheck and
 * BPjMUpdateCheck each embed one. Simple XML maps every field to a required child element, so a
 * BoxInfo can be written only once all fourteen fields are set, and reading throws if any of them
 * is missing. Numeric fields are Integer, so their element text must be a whole number.
 */
package de.zalriza.android.tr064.updatecheck.model.juis;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="BoxInfo")
@Namespace(reference="http://juis.zalriza.de/updateinfo")
public class BoxInfo {

    @Element(required=true, name="Annex")
    private String annex;

    /**
     * Buildnumber, Buildtype, HW and UpdateConfig are read as Integer. Text such as 7.29 cannot be
     * converted and makes the whole read fail.
     */
    @Element(required=true, name="Buildnumber")
    private Integer buildnumber;

    @Element(required=true, name="Buildtype")
    private Integer buildtype;

    @Element(required=true, name="Country")
    private String country;

    /**
     * This is an inline list. Each entry is written as its own Flag element directly inside
     * BoxInfo, with no wrapping element, so three flags produce three sibling Flag elements.
     * Because the list is required, the field must be non-null before writing.
     */
    @ElementList(entry="Flag", inline=true, name="Flag", required=true)
    private List<String> flag;

    @Element(required=true, name="HW")
    private Integer hw;

    @Element(required=true, name="Lang")
    private String lang;

    /**
     * Major, Minor and Patch are separate Integer elements, and this class does not combine or
     * compare them.
     */
    @Element(required=true, name="Major")
    private Integer major;

    @Element(required=true, name="Minor")
    private Integer minor;

    @Element(required=true, name="Name")
    private String name;

    @Element(required=true, name="OEM")
    private String oem;

    @Element(required=true, name="Patch")
    private Integer patch;

    @Element(required=true, name="Serial")
    private String serial;

    @Element(required=true, name="UpdateConfig")
    private Integer updateConfig;

    
    public String getAnnex() {
        return annex;
    }
    public Integer getBuildnumber() {
        return buildnumber;
    }
    public Integer getBuildtype() {
        return buildtype;
    }
    public String getCountry() {
        return country;
    }
    /**
     * Returns the stored list itself, so adding to it changes the Flag elements written later.
     */
    public List<String> getFlag() {
        return flag;
    }
    public Integer getHw() {
        return hw;
    }
    public String getLang() {
        return lang;
    }
    public Integer getMajor() {
        return major;
    }
    public Integer getMinor() {
        return minor;
    }
    public String getName() {
        return name;
    }
    public String getOem() {
        return oem;
    }
    public Integer getPatch() {
        return patch;
    }
    public String getSerial() {
        return serial;
    }
    public Integer getUpdateConfig() {
        return updateConfig;
    }
    public void setAnnex(String annex) {
        this.annex = annex;
    }
    public void setBuildnumber(Integer buildnumber) {
        this.buildnumber = buildnumber;
    }
    public void setBuildtype(Integer buildtype) {
        this.buildtype = buildtype;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    /**
     * Stores the given list without copying, so later changes the caller makes to it show up in
     * the serialized BoxInfo.
     */
    public void setFlag(List<String> flag) {
        this.flag = flag;
    }
    public void setHw(Integer hw) {
        this.hw = hw;
    }
    public void setLang(String lang) {
        this.lang = lang;
    }
    public void setMajor(Integer major) {
        this.major = major;
    }
    public void setMinor(Integer minor) {
        this.minor = minor;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOem(String oem) {
        this.oem = oem;
    }
    public void setPatch(Integer patch) {
        this.patch = patch;
    }
    public void setSerial(String serial) {
        this.serial = serial;
    }
    public void setUpdateConfig(Integer updateConfig) {
        this.updateConfig = updateConfig;
    }
}
