/*
 * Holds the device identity fields of a GetInfoResponse element as read by the Simple XML
 * framework and makes them visible only through toString. Every field is optional text, so an
 * absent element leaves its field null.
 */
package de.zalriza.efa.api.models.boxconfig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict set to false, unmapped child elements are skipped instead of failing the read. Other
 * classes here use the same root name, so the class passed to the reader decides which mapping
 * applies.
 */
@Root(name = "GetInfoResponse",strict = false)
public class DeviceInfoResponse {

    @Element(name = "NewManufacturerName", required = false)
    private String manufacturerName;
    @Element(name = "NewManufacturerOUI", required = false)
    private String manufacturerOUI;
    @Element(name = "NewModelName", required = false)
    private String modelName;
    @Element(name = "NewDescription", required = false)
    private String description;
    @Element(name = "NewProductClass", required = false)
    private String productClass;
    @Element(name = "NewSerialNumber", required = false)
    private String serialNumber;
    @Element(name = "NewSoftwareVersion", required = false)
    private String softwareVersion;
    @Element(name = "NewHardwareVersion", required = false)
    private String hardwareVersion;
    @Element(name = "NewSpecVersion", required = false)
    private String specVersion;
    @Element(name = "NewProvisioningCode", required = false)
    private String provisioningCode;
    /**
     * Kept as raw text, so no number conversion happens while reading.
     */
    @Element(name = "NewUpTime", required = false)
    private String upTime;
    @Element(name = "NewDeviceLog", required = false)
    private String deviceLog;

    @Override
    public final String toString() {
        // Absent fields print as the word null inside the quotes, e.g. modelName='null'.
        return "GetInfoResponse{manufacturerName='" + manufacturerName + "', manufacturerOUI='" + manufacturerOUI
                + "', modelName='" + modelName + "', description='" + description + "', productClass='" + productClass
                + "', serialNumber='" + serialNumber + "', softwareVersion='" + softwareVersion
                + "', hardwareVersion='" + hardwareVersion + "', specVersion='" + specVersion
                + "', provisioningCode='" + provisioningCode + "', upTime='" + upTime + "', deviceLog='" + deviceLog + "'}";
    }
}
