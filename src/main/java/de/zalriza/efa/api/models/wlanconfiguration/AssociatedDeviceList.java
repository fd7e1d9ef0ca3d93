/*
 * Collects the inline Item entries of a List element into AssociatedDeviceListItem objects and
 * renders them as one text block.
 */
package de.zalriza.efa.api.models.wlanconfiguration;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "List", strict = false)
public class AssociatedDeviceList {
	
    /**
     * Stays null when there are no Item elements, which is why toString checks for null first.
     */
    @ElementList(inline = true, entry = "Item", required = false)
    private List<AssociatedDeviceListItem> deviceList;
  
    @Override
    public final String toString() {
        final StringBuilder response = new StringBuilder("AssociatedDeviceList");
        if (deviceList == null) {
            return response.toString();
        }
        // With two items the result is AssociatedDeviceList (2 entries) followed by each item on
        // its own tab-indented line ending in a newline.
        response.append(" (");
        response.append(deviceList.size());
        response.append(" entries)\n");
        for (final AssociatedDeviceListItem device : deviceList) {
            response.append("\t").append(device.toString()).append("\n");
        }
        return response.toString();
    }
}
