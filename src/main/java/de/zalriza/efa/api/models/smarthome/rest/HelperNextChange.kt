/*
 * Pairs an integer change time with a nested HelperTemperatureChange read from JSON. Equality and
 * hash combine the time with whatever that nested class's own equals and hashCode define.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class HelperNextChange : Serializable {

    @SerializedName(value = "changeTime")
    private val changeTime: Int? = null

    @SerializedName(value = "temperatureChange")
    private val temperatureChange: HelperTemperatureChange? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperNextChange) return false

        if (changeTime != other.changeTime) return false
        // The nested value is compared through HelperTemperatureChange.equals, so this check is
        // value-based only as far as that class makes it.
        if (temperatureChange != other.temperatureChange) return false

        return true
    }

    override fun hashCode(): Int {
        var result = changeTime?.hashCode() ?: 0
        result = 31 * result + (temperatureChange?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelperNextChange(changeTime=$changeTime, temperatureChange=$temperatureChange)"
    }
}
