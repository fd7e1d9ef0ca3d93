package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import unnamed.EnumValueName

/**
 * blindState may be null but, lacking a default, must still be passed.
 */
data class IFPutUnitInterfacesAllOfBlindInterface(

    @EnumValueName("state")
    val state: StateGenericState,

    @EnumValueName("blindAction")
    val blindAction: HelperBlindAction,

    @EnumValueName("blindState")
    val blindState: StateBlindState?

): Serializable
