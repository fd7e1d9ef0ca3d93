/*
 * Holds the settings of an on/off device: a state, an outlet state, Boolean flags for activity,
 * locking, button LED and the helper objects for power-on behaviour, standby and auto turn-off and
 * noise control. Gson maps each field through its annotated key. Equals and hashCode cover all ten
 * fields in the same order, so the nested helpers take part through their own equals and hashCode.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class IFOnOffConfig : Serializable {

    @SerializedName("state")
    private var state: StateGenericState? = null
    @SerializedName("outletState")
    private var outletState: StateOutletState? = null
    @SerializedName("active")
    private var active: Boolean? = null
    @SerializedName("lockedDeviceLocalEnabled")
    private var lockedDeviceLocalEnabled: Boolean? = null
    @SerializedName("lockedDeviceApiEnabled")
    private var lockedDeviceApiEnabled: Boolean? = null
    @SerializedName("powerOnBehaviour")
    private var powerOnBehaviour: HelperPowerOnBehaviour? = null
    @SerializedName("buttonLedEnabled")
    private var buttonLedEnabled: Boolean? = null
    @SerializedName("standbyAutoTurnOff")
    private var standbyAutoTurnOff: HelperStandbyAutoTurnOff? = null
    @SerializedName("autoTurnOff")
    private var autoTurnOff: HelperAutoTurnOff? = null
    @SerializedName("noiseControl")
    private var noiseControl: HelperNoiseControl? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IFOnOffConfig) return false

        val that: IFOnOffConfig = other
        if (this.state != that.state) return false
        if (this.outletState != that.outletState) return false
        // A null flag equals only another null flag, never false.
        if (this.active != that.active) return false
        if (this.lockedDeviceLocalEnabled != that.lockedDeviceLocalEnabled) return false
        if (this.lockedDeviceApiEnabled != that.lockedDeviceApiEnabled) return false
        if (this.powerOnBehaviour != that.powerOnBehaviour) return false
        if (this.buttonLedEnabled != that.buttonLedEnabled) return false
        if (this.standbyAutoTurnOff != that.standbyAutoTurnOff) return false
        if (this.autoTurnOff != that.autoTurnOff) return false
        if (this.noiseControl != that.noiseControl) return false
        return true
    }

    override fun hashCode(): Int {
        // A null state hashes to 0, like the later nullable fields.
        var result: Int = state.hashCode()
        result = 31 * result + outletState.hashCode()
        // A Boolean hashes as 1231 for true and 1237 for false, and null adds 0.
        result = 31 * result + active.hashCode()
        result = 31 * result + lockedDeviceLocalEnabled.hashCode()
        result = 31 * result + lockedDeviceApiEnabled.hashCode()
        result = 31 * result + powerOnBehaviour.hashCode()
        result = 31 * result + buttonLedEnabled.hashCode()
        result = 31 * result + standbyAutoTurnOff.hashCode()
        result = 31 * result + autoTurnOff.hashCode()
        result = 31 * result + noiseControl.hashCode()
        return result
    }

    override fun toString(): String {
        // Each field prints through string concatenation, so a null flag shows as null rather than
        // false.
        return "IFOnOffConfig(state=" + state + ", outletState=" + outletState + ", active=" + active + ", lockedDeviceLocalEnabled=" + lockedDeviceLocalEnabled + ", lockedDeviceApiEnabled=" + lockedDeviceApiEnabled + ", powerOnBehaviour=" + powerOnBehaviour + ", buttonLedEnabled=" + buttonLedEnabled + ", standbyAutoTurnOff=" + standbyAutoTurnOff + ", autoTurnOff=" + autoTurnOff + ", noiseControl=" + noiseControl + ")"
    }


}
