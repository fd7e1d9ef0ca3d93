/*
 * Holds the short view of an on/off device, with state, outlet state and three Boolean flags
 * mapped by Gson. Its lock keys are isLockedDeviceLocal and isLockedDeviceApi, unlike the
 * lockedDevice*Enabled keys of IFOnOffConfig, so JSON of one shape does not fill the other's lock
 * fields.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class IFOnOffOverview : Serializable {

    @SerializedName("state")
    private var state: StateGenericState? = null
    @SerializedName("outletState")
    private var outletState: StateOutletState? = null
    @SerializedName("active")
    private var active: Boolean? = null
    @SerializedName("isLockedDeviceLocal")
    private var isLockedDeviceLocal: Boolean? = null
    @SerializedName("isLockedDeviceApi")
    private var isLockedDeviceApi: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IFOnOffOverview) return false

        val that: IFOnOffOverview = other
        if (this.state != that.state) return false
        if (this.outletState != that.outletState) return false
        if (this.active != that.active) return false
        // Null, true and false are three distinct values here, so a missing lock key differs from
        // an explicit false.
        if (this.isLockedDeviceLocal != that.isLockedDeviceLocal) return false
        if (this.isLockedDeviceApi != that.isLockedDeviceApi) return false
        return true
    }

    override fun hashCode(): Int {
        // A null state hashes to 0, like the other nullable fields.
        var result: Int = state.hashCode()
        result = 31 * result + outletState.hashCode()
        // Example: state and outletState null, active true give 31*0+1231 = 1231 at this step.
        result = 31 * result + active.hashCode()
        result = 31 * result + isLockedDeviceLocal.hashCode()
        result = 31 * result + isLockedDeviceApi.hashCode()
        return result
    }

    override fun toString(): String {
        return "IFOnOffOverview(state=" + state + ", outletState=" + outletState + ", active=" + active + ", isLockedDeviceLocal=" + isLockedDeviceLocal + ", isLockedDeviceApi=" + isLockedDeviceApi + ")"
    }


}
