/*
 * Holds the same ten multimeter keys as IFMultimeter for the config shape, with energyKeyFigures
 * typed as IFMultimeterConfigAllOfEnergyKeyFigures. Gson maps each field through its annotated
 * key. Equals and hashCode walk all ten fields in declaration order. A change to the field list
 * must be made in equals, hashCode and toString together, or equal objects could hash apart.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class IFMultimeterConfig : Serializable {

    @SerializedName("state")
    private var state: StateGenericState? = null
    @SerializedName("power")
    private var power: Int? = null
    @SerializedName("lastInfoTimePower")
    private var lastInfoTimePower: Int? = null
    @SerializedName("voltage")
    private var voltage: Int? = null
    @SerializedName("lastInfoTimeVoltage")
    private var lastInfoTimeVoltage: Int? = null
    @SerializedName("current")
    private var current: Int? = null
    @SerializedName("lastInfoTimeCurrent")
    private var lastInfoTimeCurrent: Int? = null
    @SerializedName("energy")
    private var energy: Int? = null
    @SerializedName("lastInfoTimeEnergy")
    private var lastInfoTimeEnergy: Int? = null
    @SerializedName("energyKeyFigures")
    private var energyKeyFigures: IFMultimeterConfigAllOfEnergyKeyFigures? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only IFMultimeterConfig instances pass, so an IFMultimeter holding the same values is
        // never equal.
        if (other !is IFMultimeterConfig) return false

        val that: IFMultimeterConfig = other
        if (this.state != that.state) return false
        if (this.power != that.power) return false
        if (this.lastInfoTimePower != that.lastInfoTimePower) return false
        if (this.voltage != that.voltage) return false
        if (this.lastInfoTimeVoltage != that.lastInfoTimeVoltage) return false
        if (this.current != that.current) return false
        if (this.lastInfoTimeCurrent != that.lastInfoTimeCurrent) return false
        if (this.energy != that.energy) return false
        if (this.lastInfoTimeEnergy != that.lastInfoTimeEnergy) return false
        if (this.energyKeyFigures != that.energyKeyFigures) return false
        return true
    }

    override fun hashCode(): Int {
        // A null state hashes to 0, as equals allows it.
        var result: Int = state.hashCode()
        // Example: state null and power 40 give 31*0+40 = 40 before the later fields fold in.
        result = 31 * result + power.hashCode()
        result = 31 * result + lastInfoTimePower.hashCode()
        result = 31 * result + voltage.hashCode()
        result = 31 * result + lastInfoTimeVoltage.hashCode()
        result = 31 * result + current.hashCode()
        result = 31 * result + lastInfoTimeCurrent.hashCode()
        result = 31 * result + energy.hashCode()
        result = 31 * result + lastInfoTimeEnergy.hashCode()
        result = 31 * result + energyKeyFigures.hashCode()
        return result
    }

    override fun toString(): String {
        // Null fields print as null, so a missing key still shows its name in the text.
        return "IFMultimeterConfig(state=" + state + ", power=" + power + ", lastInfoTimePower=" + lastInfoTimePower + ", voltage=" + voltage + ", lastInfoTimeVoltage=" + lastInfoTimeVoltage + ", current=" + current + ", lastInfoTimeCurrent=" + lastInfoTimeCurrent + ", energy=" + energy + ", lastInfoTimeEnergy=" + lastInfoTimeEnergy + ", energyKeyFigures=" + energyKeyFigures + ")"
    }


}
