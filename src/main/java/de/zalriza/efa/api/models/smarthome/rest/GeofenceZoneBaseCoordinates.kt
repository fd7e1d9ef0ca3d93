package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal
import unnamed.EnumValueName

/**
 * Both coordinates are required. BigDecimal equality includes scale, so 1.0 and 1.00 make unequal
 * instances.
 */
data class GeofenceZoneBaseCoordinates(
    @EnumValueName("latitude")
    val latitude: BigDecimal,
    @EnumValueName("longitude")
    val longitude: BigDecimal
) : Serializable
