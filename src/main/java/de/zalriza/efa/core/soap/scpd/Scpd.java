/*
 * Both lists are required in the XML, while unknown elements are ignored.
 */
package de.zalriza.efa.core.soap.scpd;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * SCPD = Description of a soap server
 */
@Root(strict = false)
public class Scpd {

    @ElementList
    public List<Action> actionList;

    @ElementList
    public List<StateVariable> serviceStateTable;

}
