/*
 * Holds a temperature reading and its offset as BigDecimal, which stores values such as 0.1
 * exactly where a Double cannot. Only state must be present.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class IFTemperatureConfig(

    @SerializedName("state")
    val state: StateGenericState,

    /**
     * température en degrés Celsius
     */
    @SerializedName("celsius")
    val celsius: BigDecimal?,

    @SerializedName("lastInfoTime")
    val lastInfoTime: Int?,

    /**
     * Temperature offset
     */
    @SerializedName("offset")
    val offset: BigDecimal?

): Serializable
