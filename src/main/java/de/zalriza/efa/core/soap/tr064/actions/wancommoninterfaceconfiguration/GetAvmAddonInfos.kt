/*
 * Request with no parameters; serializing it writes only its root tag.
 */
package de.zalriza.efa.core.soap.tr064.actions.wancommoninterfaceconfiguration

import org.simpleframework.xml.Root

@Root(name = "X_AVM-DE_GetAddonInfos")
class GetAvmAddonInfos {
}
