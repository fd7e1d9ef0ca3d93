/*
 * Reads the NewTotalAssociations count from a strict GetTotalAssociationsResponse root; an absent
 * element leaves the count at 0.
 */
package de.zalriza.efa.api.models.wlanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetTotalAssociationsResponse")
public class AssociatedDeviceInfoCountResponse {

    @Element(name = "NewTotalAssociations", required = false)
    private int associationsCount;
	
    public final int getAssociationsCount() {
        return associationsCount;
    }
}
