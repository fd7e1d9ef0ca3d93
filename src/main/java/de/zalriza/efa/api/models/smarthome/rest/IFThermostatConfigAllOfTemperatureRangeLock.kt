package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Configuration of the temperature range lock.
 *
 * @property minimum Lower limit of the temperature range.
 * @property maximum Upper limit of the temperature range.
 * @property temperatureLockEnabled State of the temperature range lock.
 * @property enabled Enables or disables the temperature range lock feature.
 */
data class IFThermostatConfigAllOfTemperatureRangeLock(

    @field:SerializedName("minimum")
    val minimum: HelperTemperature? = null,

    @field:SerializedName("maximum")
    val maximum: HelperTemperature? = null,

    @field:SerializedName("temperatureLockEnabled")
    val temperatureLockEnabled: Boolean? = null,

    @field:SerializedName("enabled")
    val enabled: Boolean? = null
) : Serializable
