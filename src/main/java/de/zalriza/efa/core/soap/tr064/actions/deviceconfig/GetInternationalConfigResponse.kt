/*
 * Reads the language list as one required string, and strict=false lets any other response
 * elements be skipped.
 */
package de.zalriza.efa.core.soap.tr064.actions.deviceconfig

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "X_AVM-DE_GetInternationalConfigResponse", strict = false)
class GetInternationalConfigResponse {

    @field:Element(name = "NewX_AVM-DE_LanguageList", required = true)
    private lateinit var _languageList: String
}
