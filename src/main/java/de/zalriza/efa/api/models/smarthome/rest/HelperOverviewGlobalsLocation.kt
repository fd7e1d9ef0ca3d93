/*
 * Holds a latitude and longitude read from JSON as BigDecimal, compared and hashed by their exact
 * decimal values.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class HelperOverviewGlobalsLocation : Serializable {

    @SerializedName(value = "latitude")
    private val latitude: BigDecimal? = null

    @SerializedName(value = "longitude")
    private val longitude: BigDecimal? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperOverviewGlobalsLocation) return false

        // Scale counts in BigDecimal equality, so 52.5 and 52.50 are different values to this
        // class even though compareTo reports them as equal.
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude?.hashCode() ?: 0
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelperOverviewGlobalsLocation(latitude=$latitude, longitude=$longitude)"
    }
}
