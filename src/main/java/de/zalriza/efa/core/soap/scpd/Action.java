package de.zalriza.efa.core.soap.scpd;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One action of an SCPD with its arguments; an action without arguments may leave out the list.
 */
@Root(name = "action", strict = false)
public class Action {

    @Element
    public String name;

    @ElementList(required = false)
    public List<Argument> argumentList;

    @Override
    public final String toString() {
        return "Action{name='" + name + "', argumentList=" + argumentList + "}";
    }
}
