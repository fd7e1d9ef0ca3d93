/*
 * Holds one enabled flag; it has no default, so every instance must set it.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IFTemplateMainWifi(

    @SerializedName("enabled")
    val enabled: Boolean

): Serializable
