/*
 * Gson model carrying an optional name together with optional light settings: colour temperature,
 * hue-saturation colour and level.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Any of the four keys may be missing from the JSON, and Gson then leaves that field null.
 */
data class HelperBaseTimerCalendar (
    @SerializedName("colorTemperature")
    private val colorTemperature: Int? = null,
    @SerializedName("hsColor")
    private val hsColor: ActionHsColor? = null,
    @SerializedName("level")
    private val level: Int? = null,
    @SerializedName("name")
    private val name: String? = null
) : Serializable
