package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The nullable fields lack defaults, so all five arguments must be passed. The local and api lock
 * flags are kept separately.
 */
data class IFPutUnitInterfacesAllOfOnOffInterface(

    @SerializedName("state")
    val state: StateGenericState,

    @SerializedName("active")
    val active: Boolean,

    @SerializedName("outletState")
    val outletState: StateOutletState?,

    /**
     * This plug is locked from the device
     */
    @SerializedName("isLockedDeviceLocal")
    val isLockedDeviceLocal: Boolean?,

    /**
     * This plug is locked from the api
     */
    @SerializedName("isLockedDeviceApi")
    val isLockedDeviceApi: Boolean?

): Serializable
