package de.zalriza.efa.api.models.finder;

import java.util.ArrayList;
import java.util.List;

/**
 * One box as the finder gathers it: the UPnP devices that answered from the same host. The host is
 * the box's key (BoxInfoList.findByKey).
 */
public class BoxInfo {

    public final ArrayList<UpnpDevice> devices = new ArrayList<>();

    /**
     * Adds a device of this box. A device already held (same URN and location) takes over only
     * what it lacks from the new one.
     */
    public final synchronized void addDevice(UpnpDevice device) {
        int index = devices.indexOf(device);
        if (index < 0) {
            devices.add(device);
        } else {
            devices.get(index).mergeFrom(device);
        }
    }

    /**
     * The host the box's devices answer on, or null while it has none.
     */
    public final synchronized String getKey() {
        return devices.isEmpty() ? null : devices.get(0).location.getHost();
    }

    /**
     * The devices of the given device type URN in the order they came, or null when the box has
     * none of that type.
     */
    public final synchronized List<UpnpDevice> findDevices(String urn) {
        List<UpnpDevice> found = new ArrayList<>();
        for (UpnpDevice device : devices) {
            if (device.urn.equals(urn)) {
                found.add(device);
            }
        }
        return found.isEmpty() ? null : found;
    }
}
