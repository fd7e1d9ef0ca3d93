package de.zalriza.efa.core.soap.scpd;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One entry of an SCPD's serviceStateTable: the type, and optionally the default and allowed
 * values, of the variables that action arguments refer to.
 */
@Root(name = "stateVariable", strict = false)
public class StateVariable {

    @Attribute(required = false)
    public String sendEvents;

    @Element
    public String name;

    @Element
    public String dataType;

    @Element(required = false)
    public String defaultValue;

    @ElementList(entry = "allowedValue", required = false)
    public List<String> allowedValueList;

    @Override
    public final String toString() {
        return "StateVariable{name='" + name + "', dataType='" + dataType + "'}";
    }
}
