/*
 * Deserializes a List document whose Item children, with no wrapper element around them, become
 * HostItem entries; toString prints each item through HostItem.toString.
 */
package de.zalriza.efa.api.models.homenetwork;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "List", strict = false)
public class HostList {

    @ElementList(inline = true)
    private List<HostItem> hostItemList;

    @Override
    public final String toString() {
        return "HostList{"
                + "hostItemList="
                + hostItemList
                + '}';
    }

}
