/*
 * Holds the outcome of a jason software update check, read by Simple XML from an UpdateCheckResult
 * element. Every child element is optional, so any subset may appear, and absent String fields
 * stay null. Apart from Found, each value is kept as raw text, so times, the interval and the
 * priority must be parsed by whoever uses them.
 */
package de.zalriza.android.tr064.updatecheck.model.jason;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="UpdateCheckResult")
@Namespace(reference="http://jason.zalriza.de/updatecheck/")
public class UpdateCheckResult {

    /**
     * The two auto-update times and the keep-services value arrive as unparsed strings, unlike the
     * Integer and Boolean fields of the juis UpdateInfo.
     */
    @Element(required=false, name="AutoUpdateEndTime")
    private String autoUpdateEndTime;

    @Element(required=false, name="AutoUpdateKeepServices")
    private String autoUpdateKeepServices;

    @Element(required=false, name="AutoUpdateStartTime")
    private String autoUpdateStartTime;

    /**
     * The element name must match the XML exactly. The juis UpdateInfo maps a differently spelled
     * CheckInterval element, so the two names are not interchangeable.
     */
    @Element(required=false, name="CheckIntervall")
    private String checkIntervall;

    @Element(required=false, name="DownloadURL")
    private String downloadURL;

    /**
     * This is a primitive boolean, so when Found is absent the field keeps its default false, and
     * a missing element cannot be told apart from an explicit false. For example, an
     * UpdateCheckResult with only a Version child yields getFound() == false.
     */
    @Element(required=false, name="Found")
    private boolean found;

    @Element(required=false, name="HintURL")
    private String hintURL;

    @Element(required=false, name="InfoText")
    private String infoText;

    @Element(required=false, name="InfoURL")
    private String infoURL;

    /**
     * Priority is kept as text here, while the juis UpdateInfo reads it as an Integer.
     */
    @Element(required=false, name="Priority")
    private String priority;

    @Element(required=false, name="Version")
    private String version;

    
    public String getAutoUpdateEndTime() {
        return autoUpdateEndTime;
    }

    public String getAutoUpdateKeepServices() {
        return autoUpdateKeepServices;
    }

    public String getAutoUpdateStartTime() {
        return autoUpdateStartTime;
    }

    public String getCheckIntervall() {
        return checkIntervall;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public boolean getFound() {
        return found;
    }

    public String getHintURL() {
        return hintURL;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getInfoURL() {
        return infoURL;
    }

    public String getPriority() {
        return priority;
    }

    public String getVersion() {
        return version;
    }

    public void setAutoUpdateEndTime(String autoUpdateEndTime) {
        this.autoUpdateEndTime = autoUpdateEndTime;
    }

    public void setAutoUpdateKeepServices(String autoUpdateKeepServices) {
        this.autoUpdateKeepServices = autoUpdateKeepServices;
    }

    public void setAutoUpdateStartTime(String autoUpdateStartTime) {
        this.autoUpdateStartTime = autoUpdateStartTime;
    }

    public void setCheckIntervall(String checkIntervall) {
        this.checkIntervall = checkIntervall;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public void setFound(boolean found) {
        this.found = found;
    }

    public void setHintURL(String hintURL) {
        this.hintURL = hintURL;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setInfoURL(String infoURL) {
        this.infoURL = infoURL;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
