/*
 * Wraps a single optional flag read from JSON.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class HelperOverviewGlobalsFeatureFlags : Serializable {

    @SerializedName(value = "geofence")
    private val geofence: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperOverviewGlobalsFeatureFlags) return false

        if (geofence != other.geofence) return false

        return true
    }

    override fun hashCode(): Int {
        // With only one field, no 31 factor is needed. true hashes to 1231, false to 1237 and a
        // missing flag to 0, and equals also keeps null apart from false.
        return geofence?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "HelperOverviewGlobalsFeatureFlags(geofence=$geofence)"
    }
}
