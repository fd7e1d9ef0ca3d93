package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Holds only the UID of the created geofence zone, which is always non-null.
 */
data class CreateGeofenceZoneResponse(
    
    @EnumValueName(value = "UID")
    val UID: String
) : Serializable
