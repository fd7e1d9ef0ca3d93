/*
 * Wraps one HTTP response under the JSON key httpResponse, which is declared non-null.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EsimInstallationResponse (

    @SerializedName("httpResponse")
    val httpResponse: EsimInstallationResponseHttpResponse

) : Serializable
