/*
 * Request with no fields; its serialized form is just the root element.
 */
package de.zalriza.efa.core.soap.tr064.actions.wancommoninterfaceconfiguration

import org.simpleframework.xml.Root

@Root(name = "X_AVM-DE_GetFallbackProtectionInfo")
class GetFallbackProtectionInfo {
}
