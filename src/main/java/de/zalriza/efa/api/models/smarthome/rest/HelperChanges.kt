/*
 * Holds one change record of three optional integers that Gson reads from JSON under the names in
 * each SerializedName annotation. Instances compare by value, so records with equal contents match
 * in sets and as map keys.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class HelperChanges : Serializable {

    @SerializedName(value = "changeTimestamp")
    private val changeTimestamp: Int? = null

    @SerializedName(value = "oldEnergy")
    private val oldEnergy: Int? = null

    @SerializedName(value = "newEnergy")
    private val newEnergy: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperChanges) return false

        // Comparing nullable Int with != uses equals, so two nulls match and null never equals 0.
        if (changeTimestamp != other.changeTimestamp) return false
        if (oldEnergy != other.oldEnergy) return false
        if (newEnergy != other.newEnergy) return false

        return true
    }

    override fun hashCode(): Int {
        var result = changeTimestamp?.hashCode() ?: 0
        result = 31 * result + (oldEnergy?.hashCode() ?: 0)
        result = 31 * result + (newEnergy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelperChanges(changeTimestamp=$changeTimestamp, oldEnergy=$oldEnergy, newEnergy=$newEnergy)"
    }
}
