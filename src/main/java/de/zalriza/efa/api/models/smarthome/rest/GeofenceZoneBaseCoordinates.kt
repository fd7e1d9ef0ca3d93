/*
 * Holds a geofence zone base point as BigDecimal latitude and longitude. Gson reads these straight
 * from the JSON number text, so they do not pass through double.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class GeofenceZoneBaseCoordinates(
    @SerializedName("latitude")
    val latitude: BigDecimal,
    @SerializedName("longitude")
    val longitude: BigDecimal
) : Serializable
