/*
 * Holds the electricity rate and CO2 emissions as BigDecimal values that Gson maps from the
 * annotated keys, with equality, hashing and text over both.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class IFMultimeterAllOfEnergyKeyFigures : Serializable {

    @SerializedName("electricityRate")
    private val electricityRate: BigDecimal? = null
    @SerializedName("co2emmissions")
    private val co2emmissions: BigDecimal? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IFMultimeterAllOfEnergyKeyFigures) return false

        val that: IFMultimeterAllOfEnergyKeyFigures = other
        // BigDecimal equality counts scale, so 1.0 and 1.00 are unequal here even though their
        // values match.
        if (this.electricityRate != that.electricityRate) return false
        if (this.co2emmissions != that.co2emmissions) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0 through Kotlin's nullable hashCode, matching equals, which
        // treats two nulls as equal.
        var result: Int = electricityRate.hashCode()
        result = 31 * result + co2emmissions.hashCode()
        return result
    }

    override fun toString(): String {
        return "IFMultimeterAllOfEnergyKeyFigures(electricityRate=" + electricityRate + ", co2emmissions=" + co2emmissions + ")"
    }


}
