package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal

import unnamed.EnumValueName

/**
 * Holds IFTemperatureOverview's fields plus offset. Only state is non-null, and no field has a
 * default.
 */
data class IFTemperatureConfig(

    @EnumValueName("state")
    val state: StateGenericState,

    /**
     * température en degrés Celsius
     */
    @EnumValueName("celsius")
    val celsius: BigDecimal?,

    @EnumValueName("lastInfoTime")
    val lastInfoTime: Int?,

    /**
     * Temperature offset
     */
    @EnumValueName("offset")
    val offset: BigDecimal?

): Serializable
