/*
 * Optional colour preset values for Gson mapping, made Java-serializable.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * All four Int fields default to null, so an instance can be built with only some of
 * hueFromPalette, saturationFromPalette, nameId and presetId set.
 */
data class HelperActiveHsColorPreset(
    @SerializedName("hueFromPalette")
    val hueFromPalette: Int? = null,
    @SerializedName("saturationFromPalette")
    val saturationFromPalette: Int? = null,
    @SerializedName("nameId")
    val nameId: Int? = null,
    @SerializedName("presetId")
    val presetId: Int? = null
) : Serializable
