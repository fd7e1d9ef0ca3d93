/*
 * Immutable result combining the terms-of-use version and HTML with the parsed agreement state.
 */
package de.zalriza.efa.api.models.boxconfig

data class GetUserAgreementWithTermsOfUseResponse(
        val termsOfUseVersion: Int = 0,
        val userAgreed: UserAgreed? = null,
        val termsOfUseHtml: String? = null
)
