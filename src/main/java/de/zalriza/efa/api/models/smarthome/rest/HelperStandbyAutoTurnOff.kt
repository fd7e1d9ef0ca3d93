package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import unnamed.ModelMarker

/**
 * Definition of the automatic turn-off behavior on standby
 * @param enabled Is the automatic turn-off active?
 * @param powerThreshold Switch-off threshold in 0.1&lt;sub&gt;1&lt;/sub&gt; W (e.g. 10 corresponds to 1 W)
 * @param duration How long must the device be in standby before it is turned off?
 */
@ModelMarker
data class HelperStandbyAutoTurnOff(

    @SerializedName("enabled")
    var enabled: Boolean,

    @SerializedName("powerThreshold")
    var powerThreshold: Int?,

    @SerializedName("duration")
    var duration: Int?

) : Serializable
