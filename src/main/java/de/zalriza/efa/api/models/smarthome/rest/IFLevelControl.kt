/*
 * Holds a level-control value of state and level, mapped by Gson through the annotated JSON keys,
 * with equality and hashing over both fields.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class IFLevelControl : Serializable {

    @SerializedName("state")
    private var state: StateGenericState? = null
    @SerializedName("level")
    private var level: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IFLevelControl) return false

        val that: IFLevelControl = other
        // Kotlin's != on nullable fields is null-safe, so two instances with every field null are
        // equal.
        if (this.state != that.state) return false
        if (this.level != that.level) return false
        return true
    }

    override fun hashCode(): Int {
        // A null state hashes to 0, as equals allows it.
        var result: Int = state.hashCode()
        // Example: state null and level 5 give 31*0+5 = 5.
        result = 31 * result + level.hashCode()
        return result
    }

    override fun toString(): String {
        return "IFLevelControl(state=" + state + ", level=" + level + ")"
    }


}
