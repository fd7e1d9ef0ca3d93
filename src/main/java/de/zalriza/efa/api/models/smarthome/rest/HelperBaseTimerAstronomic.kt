package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Every field defaults to null, so a no-argument instance is valid and equals compares all three.
 */
data class HelperBaseTimerAstronomic (
    @EnumValueName("location")
    private val location: HelperAstronomicLocation? = null,
    @EnumValueName("sunrise")
    private val sunrise: HelperAstronomicSunRiseFallData? = null,
    @EnumValueName("sunset")
    private val sunset: HelperAstronomicSunRiseFallData? = null
) : Serializable
