/*
 * Carries an HTTP response as an integer status code, an optional header list and an optional body
 * string.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EsimInstallationResponseHttpResponse (

    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("headers")
    val headers: List<EsimInstallationResponseHttpResponseHeadersInner>?,
    @SerializedName("body")
    val body: String?
) : Serializable
