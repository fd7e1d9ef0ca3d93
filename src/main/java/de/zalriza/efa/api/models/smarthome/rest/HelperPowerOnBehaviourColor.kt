/*
 * Combines an optional integer color temperature with an optional HelperHsColorPaletteItem preset
 * read from JSON. Equality requires both to match, and the preset must match in all four of its
 * fields.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class HelperPowerOnBehaviourColor : Serializable {

    @SerializedName(value = "colorTemperature")
    private val colorTemperature: Int? = null

    @SerializedName(value = "hsColorPreset")
    private val hsColorPreset: HelperHsColorPaletteItem? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperPowerOnBehaviourColor) return false

        // The two fields can be set or absent independently, since nothing here makes them
        // exclusive. null matches only null.
        if (colorTemperature != other.colorTemperature) return false
        if (hsColorPreset != other.hsColorPreset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colorTemperature?.hashCode() ?: 0
        result = 31 * result + (hsColorPreset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelperPowerOnBehaviourColor(colorTemperature=$colorTemperature, hsColorPreset=$hsColorPreset)"
    }
}
