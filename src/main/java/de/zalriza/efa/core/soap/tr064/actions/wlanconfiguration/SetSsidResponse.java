package de.zalriza.efa.core.soap.tr064.actions.wlanconfiguration;

import org.simpleframework.xml.Root;

/**
 * The answer carries no values; reading it only confirms that the call succeeded.
 */
@Root(name = "SetSSIDResponse", strict = false)
public class SetSsidResponse {
}
