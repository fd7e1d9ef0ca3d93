/*
 * Carries a blind update: state and blindAction are required with no default, while blindState may
 * be null.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IFPutUnitInterfacesAllOfBlindInterface(

    @SerializedName("state")
    val state: StateGenericState,

    @SerializedName("blindAction")
    val blindAction: HelperBlindAction,

    @SerializedName("blindState")
    val blindState: StateBlindState?

): Serializable
