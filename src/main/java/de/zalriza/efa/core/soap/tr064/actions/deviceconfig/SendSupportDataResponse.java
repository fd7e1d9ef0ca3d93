package de.zalriza.efa.core.soap.tr064.actions.deviceconfig;

import org.simpleframework.xml.Root;

/**
 * The answer carries no values; reading it only confirms that the box started sending.
 */
@Root(name = "X_AVM-DE_SendSupportDataResponse", strict = false)
public class SendSupportDataResponse {
}
