/*
 * Holds two palette lists read from JSON: HelperHsColorPaletteItem entries and plain integers.
 * Both compare as ordered lists, so the same entries in a different order make two instances
 * unequal.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class HelperOverviewGlobalsAvmPresets : Serializable {

    @SerializedName(value = "hsColorPalette")
    private val hsColorPalette: List<HelperHsColorPaletteItem>? = null

    @SerializedName(value = "colorTemperaturePaletteList")
    private val colorTemperaturePaletteList: List<Int>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperOverviewGlobalsAvmPresets) return false

        if (hsColorPalette != other.hsColorPalette) return false
        if (colorTemperaturePaletteList != other.colorTemperaturePaletteList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hsColorPalette?.hashCode() ?: 0
        result = 31 * result + (colorTemperaturePaletteList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelperOverviewGlobalsAvmPresets(hsColorPalette=$hsColorPalette, colorTemperaturePaletteList=$colorTemperaturePaletteList)"
    }
}
