/*
 * Links a UID to an extension and an internal number, all optional strings defaulting to null.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ExtensionItem (

    @SerializedName("UID")
    val UID: String? = null,
    @SerializedName("extension")
    val extension: String? = null,
    @SerializedName("internalNumber")
    val internalNumber: String? = null

) : Serializable
