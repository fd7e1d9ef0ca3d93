package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * turnOn and turnOff have different types, and either may be null on its own.
 */
data class HelperBaseTimerDaily (
    @EnumValueName("turnOn")
    private val turnOn: HelperBaseTimerDailyTurnOn? = null,
    @EnumValueName("turnOff")
    private val turnOff: HelperBaseTimerDailyObj? = null
) : Serializable
