/*
 * Gson model for two optional palettes, one of hue-saturation items and one of integer colour
 * temperatures; either stays null when its key is absent.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class HelperAvmPresets (
    @SerializedName("hsColorPalette")
    private val hsColorPalette: List<HelperHsColorPaletteItem>? = null,
    @SerializedName("colorTemperaturePaletteList")
    private val colorTemperaturePaletteList: List<Int>? = null
) : Serializable
