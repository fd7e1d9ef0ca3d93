/*
 * Maps an XML root element named root onto a list of Call entries and a required timestamp,
 * ignoring any other children because strict is false.
 */
package de.zalriza.efa.api.models.telephony;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "root", strict = false)
public class CallList {
    @ElementList(entry = "Call", inline = true, required = false)
    private List<Call> calls;
    @Element(name = "timestamp")
    private long timestamp;
}
