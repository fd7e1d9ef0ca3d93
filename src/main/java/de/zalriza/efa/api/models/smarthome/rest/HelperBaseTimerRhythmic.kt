package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * onTime and offTime are required; the nullable colour and level fields have no defaults either.
 */
data class HelperBaseTimerRhythmic (
    @EnumValueName("onTime")
    private var onTime: Int,
    @EnumValueName("offTime")
    private var offTime: Int,
    @EnumValueName("colorTemperature")
    private var colorTemperature: Int?,
    @EnumValueName("hsColor")
    private var hsColor: ActionHsColor?,
    @EnumValueName("level")
    private var level: Int?
) : Serializable
