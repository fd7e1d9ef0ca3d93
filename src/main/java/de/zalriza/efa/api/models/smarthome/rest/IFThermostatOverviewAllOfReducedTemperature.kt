package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

/**
 * Value of "reducedTemperature" in IFThermostatOverview. The tree shows none of its fields, so gson
 * reads it as an empty object and skips what the answer holds inside it.
 */
class IFThermostatOverviewAllOfReducedTemperature : Serializable {
    override fun equals(other: Any?): Boolean = other is IFThermostatOverviewAllOfReducedTemperature

    override fun hashCode(): Int = 0

    override fun toString(): String = "IFThermostatOverviewAllOfReducedTemperature()"
}
