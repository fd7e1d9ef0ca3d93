/*
 * Holds optional destination numbers and a message for a template. Both default to null, so either
 * may be omitted.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IFTemplateDialHelper(

    @SerializedName("destinationNumbers")
    val destinationNumbers: List<String>? = null,

    @SerializedName("message")
    val message: String? = null

): Serializable
