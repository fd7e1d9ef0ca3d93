/*
 * Maps, with the Simple XML framework, the same device identity elements of a GetInfoResponse
 * reply as DeviceInfoResponse does, field for field, and makes them visible only through toString.
 * Every element is optional, so an absent one leaves its field null.
 */
package de.zalriza.efa.api.models.boxconfig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Because strict is false, child elements with no matching field are ignored rather than failing
 * the read.
 */
@Root(name = "GetInfoResponse", strict = false)

public class GetDeviceInfoResponse {
    /**
     * Every field carries SuppressWarnings for all categories. This only silences compiler
     * warnings and has no effect on how the Simple XML framework fills the field.
     */
    @SuppressWarnings("all")
        @Element(name = "NewManufacturerName", required = false)
    private String manufacturerName;

        @SuppressWarnings("all")
        @Element(name = "NewManufacturerOUI", required = false)
    private String manufacturerOui;

        @SuppressWarnings("all")
        @Element(name = "NewModelName", required = false)
    private String modelName;

        @SuppressWarnings("all")
        @Element(name = "NewDescription", required = false)
    private String description;

        @SuppressWarnings("all")
        @Element(name = "NewProductClass", required = false)
    private String productClass;

        @SuppressWarnings("all")
        @Element(name = "NewSerialNumber", required = false)
    private String serialNumber;

        @SuppressWarnings("all")
        @Element(name = "NewSoftwareVersion", required = false)
    private String softwareVersion;

        @SuppressWarnings("all")
        @Element(name = "NewHardwareVersion", required = false)
        private String hardwareVersion;

        @SuppressWarnings("all")
        @Element(name = "NewSpecVersion", required = false)
        private String specVersion;

        @SuppressWarnings("all")
        @Element(name = "NewProvisioningCode", required = false)
        private String provisioningCode;

        @SuppressWarnings("all")
        @Element(name = "NewUpTime", required = false)
        private String upTime;

        @SuppressWarnings("all")
        @Element(name = "NewDeviceLog", required = false)
        private String deviceLog;

    @Override
    public final String toString() {
        // The output matches DeviceInfoResponse except for the GetDeviceInfoResponse label and the
        // manufacturerOui key; null fields print as 'null'.
        return "GetDeviceInfoResponse{manufacturerName='" + manufacturerName + "', manufacturerOui='" + manufacturerOui
                + "', modelName='" + modelName + "', description='" + description + "', productClass='" + productClass
                + "', serialNumber='" + serialNumber + "', softwareVersion='" + softwareVersion
                + "', hardwareVersion='" + hardwareVersion + "', specVersion='" + specVersion
                + "', provisioningCode='" + provisioningCode + "', upTime='" + upTime + "', deviceLog='" + deviceLog + "'}";
    }
}
