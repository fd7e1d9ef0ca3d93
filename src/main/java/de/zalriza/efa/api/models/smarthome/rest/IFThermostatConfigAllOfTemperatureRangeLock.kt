package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Configuration of the temperature range lock.
 *
 * @property minimum Lower limit of the temperature range.
 * @property maximum Upper limit of the temperature range.
 * @property temperatureLockEnabled State of the temperature range lock.
 * @property enabled Enables or disables the temperature range lock feature.
 */
data class IFThermostatConfigAllOfTemperatureRangeLock(

    @field:EnumValueName("minimum")
    val minimum: HelperTemperature? = null,

    @field:EnumValueName("maximum")
    val maximum: HelperTemperature? = null,

    @field:EnumValueName("temperatureLockEnabled")
    val temperatureLockEnabled: Boolean? = null,

    @field:EnumValueName("enabled")
    val enabled: Boolean? = null
) : Serializable
