/*
 * Holds one DECT device entry that Simple XML reads from a SOAP response by filling the private
 * fields reflectively, and prints every field in toString. Because strict is false, elements not
 * declared here are skipped rather than failing the read.
 */
package de.zalriza.efa.api.models.dect;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DectDevice", strict = false)
public class DectDevice {

    @Element(name = "NewID", required = false)
    private int id;

    @Element(name = "NewName", required = false)
    private String name;

    @Element(name = "NewModel", required = false)
    private String model;

    @Element(name = "NewUpdateSuccessful", required = false)
    private String updateStatus;

    @Element(name = "NewUpdateInfo", required = false)
    private String updateInfo;

    /**
     * Unlike the optional fields above, NewActive and NewUpdateAvailable are required, so a
     * response lacking either one fails deserialization instead of leaving 0.
     */
    @Element(name = "NewActive")
    private int active;

    @Element(name = "NewUpdateAvailable")
    private int updateAvailable;

    /**
     * This no-argument constructor is private; the deserializer can still call it reflectively.
     */
    private DectDevice() {
    }

    @Override
    public final String toString() {
        return "DectDevice{id="
                + id
                + ", name='"
                + name
                + '\''
                + ", model='"
                + model
                + '\''
                + ", updateStatus='"
                + updateStatus
                + '\''
                + ", updateInfo='"
                + updateInfo
                + '\''
                + ", active="
                + active
                + ", updateAvailable="
                + updateAvailable
                + '}';
    }

}
