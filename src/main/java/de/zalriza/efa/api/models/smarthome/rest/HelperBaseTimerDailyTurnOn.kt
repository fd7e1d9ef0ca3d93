/*
 * Gson model for a turn-on point: a required integer time plus optional colour temperature,
 * hue-saturation colour and level.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * None of the parameters has a default, so Kotlin callers must pass all four, with null where a
 * setting is unused.
 */
data class HelperBaseTimerDailyTurnOn (
    @SerializedName("time")
    private var time: Int,
    @SerializedName("colorTemperature")
    private var colorTemperature: Int?,
    @SerializedName("hsColor")
    private var hsColor: ActionHsColor?,
    @SerializedName("level")
    private var level: Int?
) : Serializable
