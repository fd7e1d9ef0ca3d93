package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal

import unnamed.EnumValueName

/**
 * celsius and lastInfoTime may be null but have no defaults.
 */
data class IFTemperatureOverview(

    @EnumValueName("state")
    val state: StateGenericState,

    /**
     * température en degrés Celsius
     */
    @EnumValueName("celsius")
    val celsius: BigDecimal?,

    @EnumValueName("lastInfoTime")
    val lastInfoTime: Int?

): Serializable
