package de.zalriza.efa.api.models.telephony;

import org.simpleframework.xml.Root;

/**
 * One Call entry of a CallList. The tree shows none of its elements, so strict = false skips
 * everything the entry holds.
 */
@Root(name = "Call", strict = false)
public class Call {
}
