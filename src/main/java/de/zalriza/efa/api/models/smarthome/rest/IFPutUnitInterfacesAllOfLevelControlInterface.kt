package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Both fields are required, and level gets no range check here.
 */
data class IFPutUnitInterfacesAllOfLevelControlInterface(

    @EnumValueName("state")
    val state: StateGenericState,

    @EnumValueName("level")
    val level: Int

): Serializable
