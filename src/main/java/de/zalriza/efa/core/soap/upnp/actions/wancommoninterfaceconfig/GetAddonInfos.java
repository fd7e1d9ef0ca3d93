package de.zalriza.efa.core.soap.upnp.actions.wancommoninterfaceconfig;

import org.simpleframework.xml.Root;

/**
 * No arguments: the request is just the action element.
 */
@Root(name = "GetAddonInfos")
public class GetAddonInfos {
}
