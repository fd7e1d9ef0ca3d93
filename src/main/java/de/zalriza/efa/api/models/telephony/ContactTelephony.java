/*
 * Maps a telephony element with an optional door phone, any number of inline number entries and an
 * optional services block, ignoring unknown children; the no-argument constructor serves the
 * serializer.
 */
package de.zalriza.efa.api.models.telephony;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "telephony", strict = false)
class ContactTelephony {

    @Element(name = "doorphone", required = false)
    private ContactDoorPhone doorPhone;

    @ElementList(entry = "number", inline = true, required = false)
    private List<ContactNumber> numbers;

    @Element(name = "services", required = false)
    private ContactServices services;

    public ContactTelephony() {
        //empty
    }
}
