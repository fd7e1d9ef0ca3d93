package de.zalriza.efa.api.models.telephony;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * One number entry of a contact's telephony element: the number is the element's text. Attributes
 * are not mapped and strict = false skips them.
 */
@Root(name = "number", strict = false)
class ContactNumber {

    @Text(required = false)
    private String number;
}
