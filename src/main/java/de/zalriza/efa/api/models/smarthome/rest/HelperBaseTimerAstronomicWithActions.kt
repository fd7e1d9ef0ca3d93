package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Same fields as HelperBaseTimerAstronomic, yet a data class never equals an instance of another
 * class.
 */
data class HelperBaseTimerAstronomicWithActions (
    @EnumValueName("location")
    private val location: HelperAstronomicLocation? = null,
    @EnumValueName("sunrise")
    private val sunrise: HelperAstronomicSunRiseFallData? = null,
    @EnumValueName("sunset")
    private val sunset: HelperAstronomicSunRiseFallData? = null
) : Serializable
