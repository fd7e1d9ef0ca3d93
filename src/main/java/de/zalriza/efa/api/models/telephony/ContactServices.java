/*
 * Maps a services element whose email children become ContactMailto entries; the no-argument
 * constructor lets the XML serializer create instances.
 */
package de.zalriza.efa.api.models.telephony;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "services", strict = false)
class ContactServices {
    @ElementList(entry = "email", inline = true, required = false)
    private List<ContactMailto> mailtos;

    public ContactServices() {
        //empty
    }
}
