/*
 * Maps a phonebook element with optional name and owner attributes and inline contact entries,
 * ignoring unknown children.
 */
package de.zalriza.efa.api.models.telephony;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "phonebook", strict = false)
public class Phonebook {

    /**
     * The empty-string initializer is kept when the attribute is absent, so name and owner read as
     * empty rather than null.
     */
    @Attribute(name = "name", required = false)
    private String name = "";

    @Attribute(name = "owner", required = false)
    private String owner = "";

    @ElementList(entry = "contact", inline = true, required = false)
    private List<Contact> contacts;

}
