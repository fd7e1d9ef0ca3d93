/*
 * Holds one required enabled flag; a caller must always pass it explicitly.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IFTemplateTrigger(

    @SerializedName("enabled")
    val enabled: Boolean

): Serializable
