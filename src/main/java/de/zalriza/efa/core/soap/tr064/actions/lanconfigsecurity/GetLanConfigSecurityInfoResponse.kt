/*
 * Parses a GetInfoResponse with the username and password character rules and a default-password
 * indicator. Every element is optional, so an absent one keeps its initial value.
 */
package de.zalriza.efa.core.soap.tr064.actions.lanconfigsecurity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "GetInfoResponse")
class GetLanConfigSecurityInfoResponse {

    @field:Element(name = "NewAllowedCharsUsername", required = false)
    private var allowedCharsUsername: String? = null

    @field:Element(name = "NewX_AVM-DE_IsDefaultPasswordActive", required = false)
    private var defaultPasswordActive: Int? = null

    @field:Element(name = "NewMaxCharsPassword", required = false)
    private var maxCharsPassword: Long = 0

    @field:Element(name = "NewMinCharsPassword", required = false)
    private var minCharsPassword: Long = 0

    @field:Element(name = "NewAllowedCharsPassword", required = false)
    private var allowedCharsPassword: String = ""

    /**
     * Null when the element was absent; otherwise 0 gives false and any other value, such as 1,
     * gives true.
     */
    fun isDefaultPasswordActive(): Boolean? = defaultPasswordActive?.let { it != 0 }
}
