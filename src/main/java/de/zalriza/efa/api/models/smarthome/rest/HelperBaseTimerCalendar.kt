package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Every field is optional and private, so only generated members like equals and toString read
 * them.
 */
data class HelperBaseTimerCalendar (
    @EnumValueName("colorTemperature")
    private val colorTemperature: Int? = null,
    @EnumValueName("hsColor")
    private val hsColor: ActionHsColor? = null,
    @EnumValueName("level")
    private val level: Int? = null,
    @EnumValueName("name")
    private val name: String? = null
) : Serializable
