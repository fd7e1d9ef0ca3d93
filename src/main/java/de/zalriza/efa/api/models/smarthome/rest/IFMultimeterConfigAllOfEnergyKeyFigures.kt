/*
 * Holds the config version of the electricity rate and CO2 figures as BigDecimals mapped by Gson,
 * with equality and hashing over both.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class IFMultimeterConfigAllOfEnergyKeyFigures : Serializable {

    @SerializedName("electricityRate")
    private val electricityRate: BigDecimal? = null
    @SerializedName("co2emmissions")
    private val co2emmissions: BigDecimal? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only instances of this config type pass, so the matching
        // IFMultimeterAllOfEnergyKeyFigures with equal values is never equal.
        if (other !is IFMultimeterConfigAllOfEnergyKeyFigures) return false

        val that: IFMultimeterConfigAllOfEnergyKeyFigures = other
        // BigDecimal equals counts scale, so a rate of 0.30 differs from 0.3.
        if (this.electricityRate != that.electricityRate) return false
        if (this.co2emmissions != that.co2emmissions) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0 through Kotlin's nullable hashCode.
        var result: Int = electricityRate.hashCode()
        result = 31 * result + co2emmissions.hashCode()
        return result
    }

    override fun toString(): String {
        return "IFMultimeterConfigAllOfEnergyKeyFigures(electricityRate=" + electricityRate + ", co2emmissions=" + co2emmissions + ")"
    }


}
