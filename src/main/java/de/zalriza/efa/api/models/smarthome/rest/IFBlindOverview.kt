package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * APIs for blind overview
 */
data class IFBlindOverview(

    @SerializedName("state")
    var state: StateGenericState,

    @SerializedName("blindState")
    var blindState: StateBlindState?,

    @SerializedName("blindAction")
    var blindAction: HelperBlindAction?

) : Serializable
