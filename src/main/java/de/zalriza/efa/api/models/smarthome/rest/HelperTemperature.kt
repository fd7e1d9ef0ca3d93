package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

/**
 * A temperature of the thermostat models ("setPointTemperature", "minimum", "maximum",
 * "temperatureSteps", ...), with the two fields that its flattened twin common/TemperatureData
 * holds. celsius is a BigDecimal like IFTemperatureOverview's; mode stays the string sent.
 */
data class HelperTemperature(
    @SerializedName("mode")
    val mode: String? = null,
    @SerializedName("celsius")
    val celsius: BigDecimal? = null
) : Serializable
