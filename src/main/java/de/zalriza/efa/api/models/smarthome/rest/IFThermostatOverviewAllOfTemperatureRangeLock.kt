package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Overview of the temperature range lock.
 *
 * @property minimum Lower limit of the temperature range.
 * @property maximum Upper limit of the temperature range.
 * @property isTemperatureLock State of the temperature range lock.
 */
data class IFThermostatOverviewAllOfTemperatureRangeLock(

    @field:SerializedName("minimum")
    val minimum: HelperTemperature? = null,

    @field:SerializedName("maximum")
    val maximum: HelperTemperature? = null,

    @field:SerializedName("isTemperatureLock")
    val isTemperatureLock: Boolean? = null
) : Serializable
