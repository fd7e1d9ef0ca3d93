/*
 * Holds the same reading as IFTemperatureConfig but has no offset field. The celsius and
 * lastInfoTime values may be null; state may not.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class IFTemperatureOverview(

    @SerializedName("state")
    val state: StateGenericState,

    /**
     * température en degrés Celsius
     */
    @SerializedName("celsius")
    val celsius: BigDecimal?,

    @SerializedName("lastInfoTime")
    val lastInfoTime: Int?

): Serializable
