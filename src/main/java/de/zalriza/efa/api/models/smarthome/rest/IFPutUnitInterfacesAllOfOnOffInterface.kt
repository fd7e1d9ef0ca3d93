package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import unnamed.EnumValueName

/**
 * The nullable fields lack defaults, so all five arguments must be passed. The local and api lock
 * flags are kept separately.
 */
data class IFPutUnitInterfacesAllOfOnOffInterface(

    @EnumValueName("state")
    val state: StateGenericState,

    @EnumValueName("active")
    val active: Boolean,

    @EnumValueName("outletState")
    val outletState: StateOutletState?,

    /**
     * This plug is locked from the device
     */
    @EnumValueName("isLockedDeviceLocal")
    val isLockedDeviceLocal: Boolean?,

    /**
     * This plug is locked from the api
     */
    @EnumValueName("isLockedDeviceApi")
    val isLockedDeviceApi: Boolean?

): Serializable
