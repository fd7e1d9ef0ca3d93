package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * enabled is required. turnOn and turnOff may each be null but have no default.
 */
data class HelperAstronomicSunRiseFallData(
    @EnumValueName("enabled")
    val enabled: Boolean,
    @EnumValueName("turnOn")
    val turnOn: HelperAstronomicSunRiseFallTurnOn?,
    @EnumValueName("turnOff")
    val turnOff: HelperAstronomicSunRiseFallTurnOff?
) : Serializable
