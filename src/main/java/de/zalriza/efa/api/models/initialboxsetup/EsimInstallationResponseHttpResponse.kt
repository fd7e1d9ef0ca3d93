package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Only statusCode is required. Headers and body may be null but have no defaults.
 */
data class EsimInstallationResponseHttpResponse (

    @EnumValueName("statusCode")
    val statusCode: Int,
    @EnumValueName("headers")
    val headers: List<EsimInstallationResponseHttpResponseHeadersInner>?,
    @EnumValueName("body")
    val body: String?
) : Serializable
