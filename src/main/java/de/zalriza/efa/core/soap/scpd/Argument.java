/*
 * Holds one action argument: its name, direction and related state variable, all three required in
 * the XML. Two arguments are equal when their classes match exactly and all three fields are
 * equal, nulls included.
 */
package de.zalriza.efa.core.soap.scpd;

import java.util.Objects;

import org.simpleframework.xml.Element;

public class Argument {

    @Element
    public String name;

    @Element
    public String direction;

    @Element
    public String relatedStateVariable;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Argument argument = (Argument) o;
        return Objects.equals(name, argument.name) &&
                Objects.equals(direction, argument.direction) &&
                Objects.equals(relatedStateVariable, argument.relatedStateVariable);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, direction, relatedStateVariable);
    }
}
