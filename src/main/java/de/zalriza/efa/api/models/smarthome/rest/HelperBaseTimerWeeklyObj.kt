/*
 * Gson model for one weekly entry: a required integer time and optional settings for colour
 * temperature, hue-saturation colour, level, on-off state, blind, temperature and temperature
 * preset.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * None of the seven optional fields has a default, so Kotlin callers must pass each one, even as
 * null.
 */
data class HelperBaseTimerWeeklyObj (
    @SerializedName("time")
    private var time: Int,
    @SerializedName("colorTemperature")
    private var colorTemperature: Int?,
    @SerializedName("hsColor")
    private var hsColor: ActionHsColor?,
    @SerializedName("level")
    private var level: Int?,
    @SerializedName("onOff")
    private var onOff: Boolean?,
    @SerializedName("blind")
    private var blind: HelperBlindAction?,
    @SerializedName("temperature")
    private var temperature: ActionTemperature?,
    @SerializedName("temperaturePreset")
    private var temperaturePreset: ActionTemperaturePreset?
) : Serializable
