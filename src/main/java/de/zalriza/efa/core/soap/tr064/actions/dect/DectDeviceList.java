/*
 * Wraps the List element holding DECT device entries parsed as DectDeviceB items.
 */
package de.zalriza.efa.core.soap.tr064.actions.dect;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "List")
public class DectDeviceList {

    /**
     * inline = true reads the Item elements directly under List. required = false leaves the field
     * null when there are none.
     */
    @ElementList(entry = "Item", inline = true, required = false)
    private List<DectDeviceB> dectDeviceList;

    private DectDeviceList() {
    }


    @Override
    public final String toString() {
        return "DectDeviceList{" + dectDeviceList + '}';
    }
}
