/*
 * Request with no parameters; serializing it writes only the root tag.
 */
package de.zalriza.efa.core.soap.tr064.actions.deviceconfig

import org.simpleframework.xml.Root

@Root(name = "X_AVM-DE_GetInternationalConfig", strict = false)
class GetInternationalConfig {
}
