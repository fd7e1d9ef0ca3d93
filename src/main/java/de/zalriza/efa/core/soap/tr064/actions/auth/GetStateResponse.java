/*
 * Maps the GetStateResponse SOAP body to an object holding its NewState text, which only toString
 * exposes.
 */
package de.zalriza.efa.core.soap.tr064.actions.auth;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict = false, any child elements other than NewState are skipped while reading.
 */
@Root(name = "GetStateResponse", strict = false)
public class GetStateResponse {

    @Element(name = "NewState")
    private String state;


    @Override
    public final String toString() {
        return "GetStateResponse{" +
                "state='" + state + '\'' +
                '}';
    }
}
