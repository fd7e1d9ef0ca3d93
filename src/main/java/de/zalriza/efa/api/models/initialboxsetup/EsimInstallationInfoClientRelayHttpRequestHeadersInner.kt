/*
 * One request header as a name and value, both required strings.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EsimInstallationInfoClientRelayHttpRequestHeadersInner (

    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String

) : Serializable
