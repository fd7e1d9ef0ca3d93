/*
 * Holds one HTTP request as JSON: the URL, method, header pairs, an optional body and an optional
 * redirect flag.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Headers are a list, so repeated names and their order are kept.
 */
data class EsimInstallationInfoClientRelayHttpRequest (

    @SerializedName("url")
    val url: String,
    @SerializedName("method")
    val method: String,
    @SerializedName("headers")
    val headers: List<EsimInstallationInfoClientRelayHttpRequestHeadersInner>,
    @SerializedName("body")
    val body: String?,
    @SerializedName("followRedirects")
    val followRedirects: Boolean?
) : Serializable
