/*
 * Maps a device element of a description document; elements not mapped here are ignored. A device
 * can contain services and nested devices. findService searches them depth-first: first this
 * device's own services in list order, then each sub-device recursively, returning the first exact
 * serviceType match or null.
 */
package de.zalriza.efa.core.soap.scpd;

import de.zalriza.efa.core.soap.converter.FlagXmlTagConverter;

import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

@Root(strict = false)
public class Device {

    @Element
    public String deviceType;

    @Element
    public String friendlyName;

    @Element
    public String manufacturer;

    @Element
    public String manufacturerURL;

    @Element
    public String modelDescription;

    @Element
    public String modelName;

    @Element
    public String modelNumber;

    @Element
    public String modelURL;

    @Element
    public String UDN;

    /**
     * UPC and MeshSetProduct may be absent; all other scalar elements are required.
     */
    @Element(required = false)
    public String UPC;

    @Element(name = "MeshSetProduct", required = false)
    @Convert(FlagXmlTagConverter.class)
    public Boolean meshSetProduct;

    /**
     * The service list is required in the XML. It is read only by findService and left out of
     * toString.
     */
    @ElementList
    private List<Service> serviceList;

    @ElementList(required = false)
    private List<Device> deviceList;

    public final Service findService(final String serviceType) {
        if (serviceType == null || serviceType.isEmpty()) {
            throw new IllegalArgumentException("Argument serviceType must not be empty.");
        }

        // A missing list is treated as empty, so the loops need no null checks.
        List<Service> sl = (serviceList != null) ? serviceList : Collections.emptyList();
        for (Service s : sl) {
            if (s.serviceType.equals(serviceType)) {
                return s;
            }
        }

        List<Device> deL = deviceList != null ? deviceList : Collections.emptyList();
        // Example: serviceList [A] and deviceList [D1], where D1 has [B]. findService("B") first
        // checks A, then recurses into D1 and returns B. Any match in the own list beats a match
        // in a sub-device.
        for (Device de : deL) {
            Service s = de.findService(serviceType);
            if (s != null) {
                return s;
            }
        }

        // A null result means no service matched anywhere in the tree.
        return null;
    }

    @Override
    public final String toString() {
        return "Device{" +
                "deviceType='" + deviceType + '\'' +
                ", friendlyName='" + friendlyName + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", manufacturerURL='" + manufacturerURL + '\'' +
                ", modelDescription='" + modelDescription + '\'' +
                ", modelName='" + modelName + '\'' +
                ", modelNumber='" + modelNumber + '\'' +
                ", modelURL='" + modelURL + '\'' +
                ", UDN='" + UDN + '\'' +
                ", UPC='" + UPC + '\'' +
                ", MeshSetProduct=" + meshSetProduct +
                '}';
    }
}
