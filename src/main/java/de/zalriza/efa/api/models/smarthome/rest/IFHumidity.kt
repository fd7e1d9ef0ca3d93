package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * APIs for humidity
 * @param relativeHumidity in percent
 * @param lastInfoTime Updated together with relativeHumidity
 */
data class IFHumidity(

    @SerializedName("state")
    var state: StateGenericState,

    @SerializedName("relativeHumidity")
    var relativeHumidity: Int?,

    @SerializedName("lastInfoTime")
    var lastInfoTime: Int?

) : Serializable
