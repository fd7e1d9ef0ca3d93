/*
 * Holds four optional flags that Gson reads from JSON. equals, hashCode and toString each walk the
 * fields in declared order, so a new field must go into all three to keep equal objects hashing
 * alike.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class HelperEndPositions : Serializable {

    @SerializedName(value = "upperEndPositionEnabled")
    private val upperEndPositionEnabled: Boolean? = null

    @SerializedName(value = "lowerEndPositionEnabled")
    private val lowerEndPositionEnabled: Boolean? = null

    @SerializedName(value = "motorReversedActive")
    private val motorReversedActive: Boolean? = null

    @SerializedName(value = "triggerReset")
    private val triggerReset: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperEndPositions) return false

        // Each flag has three states: true, false and null for a missing key. A missing flag never
        // equals false.
        if (upperEndPositionEnabled != other.upperEndPositionEnabled) return false
        if (lowerEndPositionEnabled != other.lowerEndPositionEnabled) return false
        if (motorReversedActive != other.motorReversedActive) return false
        if (triggerReset != other.triggerReset) return false

        return true
    }

    override fun hashCode(): Int {
        // A boxed Boolean hashes to 1231 for true, 1237 for false and 0 for null. With only
        // upperEndPositionEnabled true, the result is 1231*31*31*31 = 36,672,721.
        var result = upperEndPositionEnabled?.hashCode() ?: 0
        result = 31 * result + (lowerEndPositionEnabled?.hashCode() ?: 0)
        result = 31 * result + (motorReversedActive?.hashCode() ?: 0)
        result = 31 * result + (triggerReset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelperEndPositions(upperEndPositionEnabled=$upperEndPositionEnabled, lowerEndPositionEnabled=$lowerEndPositionEnabled, motorReversedActive=$motorReversedActive, triggerReset=$triggerReset)"
    }
}
