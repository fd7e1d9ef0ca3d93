/*
 * Maps one Item element with required Index, Display and Enable integers and an optional Name, and
 * renders them as text in toString.
 */
package de.zalriza.efa.api.models.telephony;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Item", strict = false)
public class TamItem {
    @Element(name = "Index")
    private int index;
    @Element(name = "Display")
    private int display;
    @Element(name = "Enable")
    private int enable;
    /**
     * Only Name may be absent; it then stays null and toString prints name='null'.
     */
    @Element(name = "Name", required = false)
    private String name;

    @Override
    public final String toString() {
        int index = this.index;
        int display = this.display;
        int enable = this.enable;
        String name = this.name;
        return "TamItem{index=" + index + ", display=" + display + ", enable=" + enable + ", name='" + name + "'}";
    }
}
