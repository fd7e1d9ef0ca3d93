package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Only body and followRedirects may be null, and they have no defaults, so callers must pass null
 * explicitly. Headers is required but may be empty.
 */
data class EsimInstallationInfoClientRelayHttpRequest (

    @EnumValueName("url")
    val url: String,
    @EnumValueName("method")
    val method: String,
    @EnumValueName("headers")
    val headers: List<EsimInstallationInfoClientRelayHttpRequestHeadersInner>,
    @EnumValueName("body")
    val body: String?,
    @EnumValueName("followRedirects")
    val followRedirects: Boolean?
) : Serializable
