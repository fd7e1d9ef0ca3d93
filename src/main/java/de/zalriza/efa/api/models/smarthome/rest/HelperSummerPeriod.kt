package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Object that contains the summer mode information
 * @param enabled Is automatic summer mode active?
 * @param startTime Start of the summer time as seconds since midnight (0-86400).
 * @param endTime End of the summer time as seconds since midnight (0-86400).
 */
data class HelperSummerPeriod(

    @SerializedName("enabled")
    var enabled: Boolean,

    @SerializedName("startTime")
    var startTime: Int?,

    @SerializedName("endTime")
    var endTime: Int?

) : Serializable
