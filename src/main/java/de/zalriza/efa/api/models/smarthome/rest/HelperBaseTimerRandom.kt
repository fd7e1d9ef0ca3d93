package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Eight independent nullable fields that default to null, so any subset may be set; equals and
 * hashCode cover all eight.
 */
data class HelperBaseTimerRandom (
    @EnumValueName("startDate")
    private val startDate: Int? = null,
    @EnumValueName("endDate")
    private val endDate: Int? = null,
    @EnumValueName("startTimePerDay")
    private val startTimePerDay: Int? = null,
    @EnumValueName("endTimePerDay")
    private val endTimePerDay: Int? = null,
    @EnumValueName("maxTurnOnOffDuration")
    private val maxTurnOnOffDuration: Int? = null,
    @EnumValueName("colorTemperature")
    private val colorTemperature: Int? = null,
    @EnumValueName("hsColor")
    private val hsColor: ActionHsColor? = null,
    @EnumValueName("level")
    private val level: Int? = null
) : Serializable
