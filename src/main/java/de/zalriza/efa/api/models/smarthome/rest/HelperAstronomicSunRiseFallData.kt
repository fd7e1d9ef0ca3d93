/*
 * Groups a required enabled flag with optional turn-on and turn-off settings. Either turnOn or
 * turnOff may be null while enabled must always be present.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class HelperAstronomicSunRiseFallData(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("turnOn")
    val turnOn: HelperAstronomicSunRiseFallTurnOn?,
    @SerializedName("turnOff")
    val turnOff: HelperAstronomicSunRiseFallTurnOff?
) : Serializable
