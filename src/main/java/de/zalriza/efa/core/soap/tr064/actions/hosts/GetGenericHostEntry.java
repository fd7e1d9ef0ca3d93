package de.zalriza.efa.core.soap.tr064.actions.hosts;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetGenericHostEntry")
public class GetGenericHostEntry {

    @Element(name = "NewIndex")
    private int index;

    public GetGenericHostEntry(int index) {
        this.index = index;
    }
}
