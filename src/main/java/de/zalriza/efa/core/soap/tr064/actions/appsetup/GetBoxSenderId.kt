/*
 * Request element that sends the app id as its required NewAppId child.
 */
package de.zalriza.efa.core.soap.tr064.actions.appsetup

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "GetBoxSenderId")
data class GetBoxSenderId(
        @field:Element(name = "NewAppId", required = true)
        val appId: String
)
