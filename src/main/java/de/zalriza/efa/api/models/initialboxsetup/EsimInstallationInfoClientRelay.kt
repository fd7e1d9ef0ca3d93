/*
 * Pairs a UID with an HTTP request description; Gson maps each property to its same-named JSON
 * key.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EsimInstallationInfoClientRelay (

    @SerializedName("UID")
    val UID: String,
    @SerializedName("httpRequest")
    val httpRequest: EsimInstallationInfoClientRelayHttpRequest

) : Serializable
