package de.zalriza.efa.core.soap.tr064.actions.deviceconfig;

import org.simpleframework.xml.Root;

/**
 * No arguments: the request is just the action element.
 */
@Root(name = "X_AVM-DE_GetSupportDataEnable")
public class GetSupportDataEnable {
}
