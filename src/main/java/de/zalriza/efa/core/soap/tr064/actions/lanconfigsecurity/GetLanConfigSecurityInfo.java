package de.zalriza.efa.core.soap.tr064.actions.lanconfigsecurity;

import org.simpleframework.xml.Root;

/**
 * No arguments: the request is just the action element.
 */
@Root(name = "GetInfo")
public class GetLanConfigSecurityInfo {
}
