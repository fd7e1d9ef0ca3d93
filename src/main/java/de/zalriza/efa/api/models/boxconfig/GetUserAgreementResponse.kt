/*
 * Maps the user-agreement XML response: the agreement state as raw text, the terms-of-use path and
 * the terms-of-use version.
 */
package de.zalriza.efa.api.models.boxconfig

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "X_AVM-DE_GetUserAgreementResponse", strict = false)
class GetUserAgreementResponse {
    /**
     * strict = false skips unlisted elements; a missing required element fails deserialization.
     */
    @Element(name = "NewX_AVM-DE_UserAgreed", required = true)
    private var _userAgreed: String? = null

    @Element(name = "NewX_AVM-DE_TermsOfUsePath", required = true)
    private var termsOfUsePath: String? = null

    @Element(name = "NewX_AVM-DE_TermsOfUseVersion", required = true)
    private var termsOfUseVersion = 0
}
