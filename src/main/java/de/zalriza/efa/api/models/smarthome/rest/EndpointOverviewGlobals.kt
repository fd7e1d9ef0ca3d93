/*
 * Groups the overview's presets, location and optional energy key figures as Gson maps them from
 * JSON; equals and hashCode combine the three fields in the same order, deferring to each helper
 * type's own equals and hashCode.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Global values of the overview: presets, location and energy key figures.
 */
class EndpointOverviewGlobals(
    @SerializedName("avmPresets")
    var avmPresets: HelperOverviewGlobalsAvmPresets,

    @SerializedName("location")
    var location: HelperAstronomicLocation,

    @SerializedName("energyKeyFigures")
    var energyKeyFigures: HelperEnergyKeyFigures?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is EndpointOverviewGlobals) {
            return false
        }

        if (this.avmPresets != other.avmPresets) {
            return false
        }

        if (this.location != other.location) {
            return false
        }

        // Kotlin's != is null-safe here, so two null values count as equal.
        if (this.energyKeyFigures != other.energyKeyFigures) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = this.avmPresets.hashCode()
        result = 31 * result + this.location.hashCode()
        // A null value adds 0, giving 31 * (31 * avmPresets hash + location hash).
        result = 31 * result + (this.energyKeyFigures?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EndpointOverviewGlobals(avmPresets=$avmPresets, location=$location, " +
			"energyKeyFigures=$energyKeyFigures)"
    }
}
