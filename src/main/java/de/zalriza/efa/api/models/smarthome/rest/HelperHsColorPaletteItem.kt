/*
 * Holds one palette entry of four optional integers read from JSON. It is the element type of the
 * palette list in HelperOverviewGlobalsAvmPresets and the preset in HelperPowerOnBehaviourColor,
 * so its equals and hashCode also decide equality for both of those.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class HelperHsColorPaletteItem : Serializable {

    @SerializedName(value = "hueFromPalette")
    private val hueFromPalette: Int? = null

    @SerializedName(value = "saturationFromPalette")
    private val saturationFromPalette: Int? = null

    @SerializedName(value = "nameId")
    private val nameId: Int? = null

    @SerializedName(value = "presetId")
    private val presetId: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperHsColorPaletteItem) return false

        // All four fields must match, so two entries with the same hue and saturation but a
        // different nameId or presetId are unequal.
        if (hueFromPalette != other.hueFromPalette) return false
        if (saturationFromPalette != other.saturationFromPalette) return false
        if (nameId != other.nameId) return false
        if (presetId != other.presetId) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so hueFromPalette 5 with every other field null hashes to
        // 5*31*31*31 = 148,955.
        var result = hueFromPalette?.hashCode() ?: 0
        result = 31 * result + (saturationFromPalette?.hashCode() ?: 0)
        result = 31 * result + (nameId?.hashCode() ?: 0)
        result = 31 * result + (presetId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelperHsColorPaletteItem(hueFromPalette=$hueFromPalette, saturationFromPalette=$saturationFromPalette, nameId=$nameId, presetId=$presetId)"
    }
}
