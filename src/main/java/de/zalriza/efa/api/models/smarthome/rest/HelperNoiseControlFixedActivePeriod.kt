/*
 * Holds five optional fields read from JSON: two date integers, two per-day time integers and an
 * enabled flag. Each method covers every field in declared order, so instances that differ only in
 * enabled are still unequal.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class HelperNoiseControlFixedActivePeriod : Serializable {

    @SerializedName(value = "startDate")
    private val startDate: Int? = null

    @SerializedName(value = "endDate")
    private val endDate: Int? = null

    @SerializedName(value = "startTimePerDay")
    private val startTimePerDay: Int? = null

    @SerializedName(value = "endTimePerDay")
    private val endTimePerDay: Int? = null

    @SerializedName(value = "enabled")
    private val enabled: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperNoiseControlFixedActivePeriod) return false

        if (startDate != other.startDate) return false
        // The fields are compared as raw integers. No range check and no start-before-end check
        // happens here, so values are kept exactly as given.
        if (endDate != other.endDate) return false
        if (startTimePerDay != other.startTimePerDay) return false
        if (endTimePerDay != other.endTimePerDay) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDate?.hashCode() ?: 0
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (startTimePerDay?.hashCode() ?: 0)
        result = 31 * result + (endTimePerDay?.hashCode() ?: 0)
        // When set, enabled adds 1231 for true or 1237 for false; a null flag adds 0.
        result = 31 * result + (enabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelperNoiseControlFixedActivePeriod(startDate=$startDate, endDate=$endDate, startTimePerDay=$startTimePerDay, endTimePerDay=$endTimePerDay, enabled=$enabled)"
    }
}
