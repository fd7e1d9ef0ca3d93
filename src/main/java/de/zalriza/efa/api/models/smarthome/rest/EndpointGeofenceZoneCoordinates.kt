/*
 * Holds a geofence zone's latitude and longitude as BigDecimal values that Gson maps from the JSON
 * names "latitude" and "longitude"; equals and hashCode both depend on just these two coordinates,
 * so objects that compare equal also hash alike.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Contains the two dimensional coordinates (latitude & longitude) of a Geofence zone.
 */
class EndpointGeofenceZoneCoordinates(
    @SerializedName("latitude")
    var latitude: BigDecimal,

    @SerializedName("longitude")
    var longitude: BigDecimal
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is EndpointGeofenceZoneCoordinates) {
            return false
        }

        // BigDecimal equality also compares scale, so 52.5 and 52.50 count as different latitudes
        // here.
        if (this.latitude != other.latitude) {
            return false
        }

        if (this.longitude != other.longitude) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = this.latitude.hashCode()
        result = 31 * result + this.longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "EndpointGeofenceZoneCoordinates(latitude=$latitude, longitude=$longitude)"
    }
}
