/*
 * Holds one DECT device entry read from the device list. The framework fills its private fields by
 * reflection, and toString is the only way the values leave the object.
 */
package de.zalriza.efa.core.soap.tr064.actions.dect;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false skips unmapped elements. Active and UpdateAvailable lack required = false, so a
 * device element missing either makes the read fail. A missing Id leaves the int at 0.
 */
@Root(name = "DectDevice", strict = false)
public class DectDeviceB {

    /** Id of the device. */
    @Element(name = "Id", required = false)
    private int id;

    /** Is active. */
    @Element(name = "Active")
    private int isActive;

    /** Is update  available. */
    @Element(name = "UpdateAvailable")
    private int isUpdateAvailable;

    /** Model name. */
    @Element(name = "Model", required = false)
    private String model;

    /** Device name. */
    @Element(name = "Name", required = false)
    private String name;

    /** Update info. */
    @Element(name = "UpdateInfo", required = false)
    private String updateInfo;

    /** Update status. */
    @Element(name = "UpdateSuccessful", required = false)
    private String updateStatus;


    @Override
    public final String toString() {
        // An absent optional string prints as null, so a device with no name shows name='null'.
        return "DectDeviceB{" +
                "id=" + id +
                ", isActive=" + isActive +
                ", name='" + name + '\'' +
                ", model='" + model + '\'' +
                ", isUpdateAvailable=" + isUpdateAvailable +
                ", updateStatus='" + updateStatus + '\'' +
                ", updateInfo='" + updateInfo + '\'' +
                '}';
    }
}
