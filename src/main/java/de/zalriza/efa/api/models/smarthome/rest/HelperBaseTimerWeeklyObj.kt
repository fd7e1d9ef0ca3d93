package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Only time is non-nullable, but the seven nullable fields have no defaults, so every construction
 * lists all eight arguments.
 */
data class HelperBaseTimerWeeklyObj (
    @EnumValueName("time")
    private var time: Int,
    @EnumValueName("colorTemperature")
    private var colorTemperature: Int?,
    @EnumValueName("hsColor")
    private var hsColor: ActionHsColor?,
    @EnumValueName("level")
    private var level: Int?,
    @EnumValueName("onOff")
    private var onOff: Boolean?,
    @EnumValueName("blind")
    private var blind: HelperBlindAction?,
    @EnumValueName("temperature")
    private var temperature: ActionTemperature?,
    @EnumValueName("temperaturePreset")
    private var temperaturePreset: ActionTemperaturePreset?
) : Serializable
