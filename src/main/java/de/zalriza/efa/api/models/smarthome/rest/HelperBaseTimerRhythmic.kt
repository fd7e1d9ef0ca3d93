/*
 * Gson model with required integer on and off times and optional colour temperature,
 * hue-saturation colour and level.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * onTime and offTime are non-null Int, so a missing key leaves them 0 after Gson parsing.
 */
data class HelperBaseTimerRhythmic (
    @SerializedName("onTime")
    private var onTime: Int,
    @SerializedName("offTime")
    private var offTime: Int,
    @SerializedName("colorTemperature")
    private var colorTemperature: Int?,
    @SerializedName("hsColor")
    private var hsColor: ActionHsColor?,
    @SerializedName("level")
    private var level: Int?
) : Serializable
