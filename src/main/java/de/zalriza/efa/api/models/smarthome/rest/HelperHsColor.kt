/*
 * Holds a hue and saturation pair read from JSON, compared and hashed by both values.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class HelperHsColor : Serializable {
    @SerializedName(value = "hue")
    private var hue: Int = 0

    @SerializedName(value = "saturation")
    private var saturation: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperHsColor) return false

        if (hue != other.hue) return false
        if (saturation != other.saturation) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int hashes to itself, so hue 10 with saturation 20 gives 10*31+20 = 330.
        var result = hue.hashCode()
        result = 31 * result + saturation.hashCode()
        return result
    }

    override fun toString(): String {
        return "HelperHsColor(hue=$hue, saturation=$saturation)"
    }
}
