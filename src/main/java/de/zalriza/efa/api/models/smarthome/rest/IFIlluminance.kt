/*
 * Holds an illuminance reading whose private fields Gson reads and writes under the JSON keys in
 * their @SerializedName annotations. Equals, hashCode and toString all walk the same three fields
 * in the same order, so instances that are equal also hash alike.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class IFIlluminance : Serializable {

    @SerializedName("state")
    private var state: StateGenericState? = null
    @SerializedName("lux")
    private var lux: Int? = null
    @SerializedName("lastInfoTime")
    private var lastInfoTime: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check also turns away null, so comparing with null gives false and never throws.
        if (other !is IFIlluminance) return false

        val that: IFIlluminance = other
        if (this.state != that.state) return false
        if (this.lux != that.lux) return false
        if (this.lastInfoTime != that.lastInfoTime) return false
        return true
    }

    override fun hashCode(): Int {
        // Every field, state included, hashes a null value as 0.
        var result: Int = state.hashCode()
        // Example: state null, lux 300 and lastInfoTime null give 0, then 31*0+300 = 300, then
        // 31*300+0 = 9300.
        result = 31 * result + lux.hashCode()
        result = 31 * result + lastInfoTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "IFIlluminance(state=" + state + ", lux=" + lux + ", lastInfoTime=" + lastInfoTime + ")"
    }


}
