/*
 * Root of a description document; one required device element, unknown elements ignored.
 */
package de.zalriza.efa.core.soap.scpd;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class SoapDesc {

    @Element
    public Device device;

}
