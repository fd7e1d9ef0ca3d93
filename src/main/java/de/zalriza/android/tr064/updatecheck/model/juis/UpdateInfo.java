/*
 * Holds the update outcome inside a juis ResponseUpdateInfo. The five fields AutoUpdateEndTime,
 * AutoUpdateKeepServices, AutoUpdateStartTime, CheckInterval and Found are required. The URLs,
 * texts, name, priority, type and version are optional and stay null when absent. Integer and
 * Boolean children are converted by Simple XML while reading, so one malformed number fails the
 * whole response.
 */
package de.zalriza.android.tr064.updatecheck.model.juis;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Its namespace reference ends in response, not updateinfo like the other juis types, so a written
 * UpdateInfo element is qualified differently from its ResponseUpdateInfo parent.
 */
@Root(name="UpdateInfo")
@Namespace(reference="http://juis.zalriza.de/response")
public class UpdateInfo {

    /**
     * Start and end times are Integer values, and reading fails if either is missing or is not a
     * whole number.
     */
    @Element(required=true, name="AutoUpdateEndTime")
    private Integer autoUpdateEndTime;

    @Element(required=true, name="AutoUpdateKeepServices")
    private Boolean autoUpdateKeepServices;

    @Element(required=true, name="AutoUpdateStartTime")
    private Integer autoUpdateStartTime;

    /**
     * CheckInterval is a required Integer, unlike the optional text CheckIntervall of the jason
     * result.
     */
    @Element(required=true, name="CheckInterval")
    private Integer checkInterval;

    /**
     * DownloadURL and the other optional strings stay null when omitted. Nothing here ties them to
     * Found, so callers must check each one before use, even when Found is true.
     */
    @Element(required=false, name="DownloadURL")
    private String downloadURL;

    /**
     * Found is a required Boolean, so after a successful read it is never null. An object built by
     * hand returns null from getFound() until setFound is called, and unboxing that null throws
     * NullPointerException.
     */
    @Element(required=true, name="Found")
    private Boolean found;

    @Element(required=false, name="HintURL")
    private String hintURL;

    @Element(required=false, name="IconURL")
    private String iconURL;

    @Element(required=false, name="InfoText")
    private String infoText;

    @Element(required=false, name="InfoURL")
    private String infoURL;

    @Element(required=false, name="Name")
    private String name;

    /**
     * Priority and Type are optional Integer values and may be null, so unboxing them or comparing
     * them numerically needs a null check first.
     */
    @Element(required=false, name="Priority")
    private Integer priority;

    @Element(required=false, name="Type")
    private Integer type;

    @Element(required=false, name="Version")
    private String version;

    
    public Integer getAutoUpdateEndTime() {
        return autoUpdateEndTime;
    }
    public Boolean getAutoUpdateKeepServices() {
        return autoUpdateKeepServices;
    }
    public Integer getAutoUpdateStartTime() {
        return autoUpdateStartTime;
    }
    public Integer getCheckInterval() {
        return checkInterval;
    }
    public String getDownloadURL() {
        return downloadURL;
    }
    public Boolean getFound() {
        return found;
    }
    public String getHintURL() {
        return hintURL;
    }
    public String getIconURL() {
        return iconURL;
    }
    public String getInfoText() {
        return infoText;
    }
    public String getInfoURL() {
        return infoURL;
    }
    public String getName() {
        return name;
    }
    public Integer getPriority() {
        return priority;
    }
    public Integer getType() {
        return type;
    }
    public String getVersion() {
        return version;
    }
    public void setAutoUpdateEndTime(Integer autoUpdateEndTime) {
        this.autoUpdateEndTime = autoUpdateEndTime;
    }
    public void setAutoUpdateKeepServices(Boolean autoUpdateKeepServices) {
        this.autoUpdateKeepServices = autoUpdateKeepServices;
    }
    public void setAutoUpdateStartTime(Integer autoUpdateStartTime) {
        this.autoUpdateStartTime = autoUpdateStartTime;
    }
    public void setCheckInterval(Integer checkInterval) {
        this.checkInterval = checkInterval;
    }
    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
    public void setFound(Boolean found) {
        this.found = found;
    }
    public void setHintURL(String hintURL) {
        this.hintURL = hintURL;
    }
    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }
    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }
    public void setInfoURL(String infoURL) {
        this.infoURL = infoURL;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPriority(Integer priority) {
        this.priority = priority;
    }
    public void setType(Integer type) {
        this.type = type;
    }
    public void setVersion(String version) {
        this.version = version;
    }
}
