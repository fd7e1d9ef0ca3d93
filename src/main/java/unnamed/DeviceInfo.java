/*
 * A contract for a device entry that exposes its status, item list, label, name and enabled flag.
 */
package unnamed;

import java.util.ArrayList;

public interface DeviceInfo extends InfoEntry {
    InfoStatus getStatus();
    ArrayList getItems();
    String getLabel();
    String getName();
    boolean isEnabled();
}
