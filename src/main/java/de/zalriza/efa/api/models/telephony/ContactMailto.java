package de.zalriza.efa.api.models.telephony;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * One email entry of a contact's services element: the address is the element's text. Attributes
 * are not mapped and strict = false skips them.
 */
@Root(name = "email", strict = false)
class ContactMailto {

    @Text(required = false)
    private String address;
}
