/*
 * One response header; unlike a request header, both name and value are nullable and default to
 * null.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EsimInstallationResponseHttpResponseHeadersInner (

    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: String? = null

) : Serializable
