/*
 * Wraps one required enabled flag, which has no default value.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IFTemplateGuestWifi(

    @SerializedName("enabled")
    val enabled: Boolean

): Serializable
