/*
 * Maps a List element holding four required status integers followed by inline TamItem entries;
 * toString nests each item's own toString output inside the list's brackets.
 */
package de.zalriza.efa.api.models.telephony;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "List", strict = false)
public class TamList {

    @Element(name = "Status")
    private int state;
    @Element(name = "TAMRunning")
    private int running;
    @Element(name = "Stick")
    private int stick;
    @Element(name = "Capacity")
    private int capacity;
    /**
     * No entry name is given, so entries are matched by TamItem's root name Item; required keeps
     * its default of true here, unlike the other lists in these models.
     */
    @ElementList(inline = true)
    private List<TamItem> tamList;

    @Override
    public final String toString() {
        int state = this.state;
        int running = this.running;
        int stick = this.stick;
        int capacity = this.capacity;
        List<TamItem> tamList = this.tamList;
        return "TamList{state=" + state + ", running=" + running + ", stick=" + stick +
                ", capacity=" + capacity + ", tamList=" + tamList + "}";
    }
}
