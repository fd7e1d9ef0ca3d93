package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal
import unnamed.EnumValueName

/**
 * Unlike GeofenceZoneBaseCoordinates, both coordinates here are optional and default to null.
 */
data class HelperAstronomicLocation(
    @EnumValueName("latitude")
    val latitude: BigDecimal? = null,
    @EnumValueName("longitude")
    val longitude: BigDecimal? = null
) : Serializable
