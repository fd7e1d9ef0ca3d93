/*
 * Carries an optional electricity rate and CO2 emissions figure read by Gson from electricityRate
 * and co2emmissions; both stay null unless the JSON supplies them, and equals and hashCode treat
 * null as a regular value.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * The object holds some energy related key figures.
 */
class HelperEnergyKeyFigures: Serializable {

    @SerializedName("electricityRate")
    val electricityRate: BigDecimal? = null

    @SerializedName("co2emmissions")
    val co2emmissions: BigDecimal? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is HelperEnergyKeyFigures) {
            return false
        }

        if (this.electricityRate != other.electricityRate) {
            return false
        }

        if (this.co2emmissions != other.co2emmissions) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null reference returns 0, so an object with both fields null
        // hashes to 0.
        var result = this.electricityRate.hashCode()
        result = 31 * result + (this.co2emmissions.hashCode())
        return result
    }

    override fun toString(): String {
        return "HelperEnergyKeyFigures(electricityRate=$electricityRate, " +
			"co2emmissions=$co2emmissions)"
    }
}
