/*
 * Holds one range with an integer start and end and an optional delete flag, read from JSON. It is
 * the list element in HelperHolidayPeriods.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class HelperPeriodHolidayRange : Serializable {
    @SerializedName(value = "deleteAfterEndActive")
    private var deleteAfterEndActive: Boolean? = null

    @SerializedName(value = "endTime")
    private var endTime: Int = 0

    @SerializedName(value = "startTime")
    private var startTime: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperPeriodHolidayRange) return false

        // The comparison order here is start, end, then flag, which differs from declaration
        // order. hashCode folds the fields in the same order, so start 1 and end 2 with a null
        // flag give (1*31+2)*31+0 = 1023.
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (deleteAfterEndActive != other.deleteAfterEndActive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + (deleteAfterEndActive?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("HelperPeriodHolidayRange(")
                    .append("startTime=$startTime")
                    .append(", endTime=$endTime")
                    .append(", deleteAfterEndActive=$deleteAfterEndActive")
                    .append(")")
        }
    }
}
