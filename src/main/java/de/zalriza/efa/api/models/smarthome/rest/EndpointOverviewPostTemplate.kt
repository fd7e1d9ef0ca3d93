package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * triggerEvent is non-nullable and has no default, so every instance must set it explicitly.
 */
data class EndpointOverviewPostTemplate(
    @EnumValueName("triggerEvent")
    val triggerEvent: Boolean
) : Serializable
