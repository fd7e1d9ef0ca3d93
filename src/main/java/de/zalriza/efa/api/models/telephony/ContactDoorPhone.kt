/*
 * Maps a doorphone XML element to an optional video URL and open key; strict = false lets other
 * child elements pass.
 */
package de.zalriza.efa.api.models.telephony

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "doorphone", strict = false)
class ContactDoorPhone {
    @Element(name = "videoURL", required = false)
    private var rawVideoUrl: String? = null

    @Element(name = "openkey", required = false)
    private var rawOpenKey: String? = null
}
