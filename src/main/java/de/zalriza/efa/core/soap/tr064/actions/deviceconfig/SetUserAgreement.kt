/*
 * Request that holds the agreement value as a raw string in its single required element.
 */
package de.zalriza.efa.core.soap.tr064.actions.deviceconfig

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "X_AVM-DE_SetUserAgreement", strict = false)
class SetUserAgreement {

    @field:Element(name = "NewX_AVM-DE_UserAgreed", required = true)
    private lateinit var rawUserAgreed: String
}
