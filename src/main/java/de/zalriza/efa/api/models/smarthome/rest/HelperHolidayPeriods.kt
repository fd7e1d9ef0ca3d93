/*
 * Groups a temperature with a list of HelperPeriodHolidayRange items read from JSON. Equality uses
 * HelperTemperature's own equals and the list's element-by-element equals, which depends on order.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class HelperHolidayPeriods : Serializable {

    @SerializedName(value = "temperature")
    private val temperature: HelperTemperature? = null

    @SerializedName(value = "periods")
    private val periods: List<HelperPeriodHolidayRange>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperHolidayPeriods) return false

        if (temperature != other.temperature) return false
        if (periods != other.periods) return false

        return true
    }

    override fun hashCode(): Int {
        var result = temperature?.hashCode() ?: 0
        result = 31 * result + (periods?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelperHolidayPeriods(temperature=$temperature, periods=$periods)"
    }
}
