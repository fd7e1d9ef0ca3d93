package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Object that contains an active summer or vacation mode
 * @param enabled Is the special mode active?
 * @param endTime End time of the special mode as a Unix epoch timestamp. A value of 0 means that the end time is not known.
 */
data class HelperSpecialModeThermostat(

    @SerializedName("enabled")
    val enabled: Boolean?,

    @SerializedName("endTime")
    val endTime: Int?

) : Serializable
