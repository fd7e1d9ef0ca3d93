/*
 * Groups a template's color settings as optional values. Each defaults to null, so an instance can
 * carry any subset, from none of them to all four.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IFTemplateColorControl(

    @SerializedName("hsColor")
    val hsColor: HelperHsColor? = null,

    @SerializedName("colorTemperature")
    val colorTemperature: Int? = null,

    @SerializedName("activeHsColorPreset")
    val activeHsColorPreset: HelperActiveHsColorPreset? = null,

    @SerializedName("avmPresets")
    val avmPresets: HelperAvmPresets? = null

): Serializable
