package de.zalriza.efa.api.models.telephony;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One contact entry of a Phonebook. Its known part is the telephony element (numbers, services,
 * door phone); strict = false skips the rest.
 */
@Root(name = "contact", strict = false)
public class Contact {

    @Element(name = "telephony", required = false)
    private ContactTelephony telephony;
}
