package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * time is required; the three nullable fields have no defaults, so callers still pass them.
 */
data class HelperBaseTimerDailyTurnOn (
    @EnumValueName("time")
    private var time: Int,
    @EnumValueName("colorTemperature")
    private var colorTemperature: Int?,
    @EnumValueName("hsColor")
    private var hsColor: ActionHsColor?,
    @EnumValueName("level")
    private var level: Int?
) : Serializable
