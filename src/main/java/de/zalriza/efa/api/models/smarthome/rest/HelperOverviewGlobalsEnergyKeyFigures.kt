/*
 * Holds two optional decimal figures read from JSON as BigDecimal, compared and hashed with
 * BigDecimal's own methods.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class HelperOverviewGlobalsEnergyKeyFigures : Serializable {

    @SerializedName(value = "electricityRate")
    private val electricityRate: BigDecimal? = null

    @SerializedName(value = "co2emmissions")
    private val co2emmissions: BigDecimal? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperOverviewGlobalsEnergyKeyFigures) return false

        // BigDecimal.equals also compares scale, so 0.30 and 0.3 read from JSON are unequal here
        // and their hashes differ as well.
        if (electricityRate != other.electricityRate) return false
        if (co2emmissions != other.co2emmissions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = electricityRate?.hashCode() ?: 0
        result = 31 * result + (co2emmissions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelperOverviewGlobalsEnergyKeyFigures(electricityRate=$electricityRate, co2emmissions=$co2emmissions)"
    }
}
