package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Overview of the temperature range lock.
 *
 * @property minimum Lower limit of the temperature range.
 * @property maximum Upper limit of the temperature range.
 * @property isTemperatureLock State of the temperature range lock.
 */
data class IFThermostatOverviewAllOfTemperatureRangeLock(

    @field:EnumValueName("minimum")
    val minimum: HelperTemperature? = null,

    @field:EnumValueName("maximum")
    val maximum: HelperTemperature? = null,

    @field:EnumValueName("isTemperatureLock")
    val isTemperatureLock: Boolean? = null
) : Serializable
