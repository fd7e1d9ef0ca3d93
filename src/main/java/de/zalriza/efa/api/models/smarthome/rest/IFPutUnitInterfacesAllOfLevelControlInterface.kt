/*
 * Carries a level-control update. Neither state nor the integer level has a default, so every
 * caller must supply both.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IFPutUnitInterfacesAllOfLevelControlInterface(

    @SerializedName("state")
    val state: StateGenericState,

    @SerializedName("level")
    val level: Int

): Serializable
