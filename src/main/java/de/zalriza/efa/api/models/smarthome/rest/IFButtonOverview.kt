package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * APIs for button overview
 * @param lastEventTime Timestamp when last event was triggered
 */
data class IFButtonOverview(

    @SerializedName("state")
    var state: StateGenericState,

    @SerializedName("lastEventTime")
    var lastEventTime: Int?

) : Serializable
