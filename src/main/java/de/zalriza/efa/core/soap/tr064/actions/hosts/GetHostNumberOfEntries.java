package de.zalriza.efa.core.soap.tr064.actions.hosts;

import org.simpleframework.xml.Root;

/**
 * No arguments: the request is just the action element.
 */
@Root(name = "GetHostNumberOfEntries")
public class GetHostNumberOfEntries {
}
