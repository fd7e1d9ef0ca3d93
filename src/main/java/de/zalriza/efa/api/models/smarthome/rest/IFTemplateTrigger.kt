package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Holds only a required enabled flag, which has no default value.
 */
data class IFTemplateTrigger(

    @EnumValueName("enabled")
    val enabled: Boolean

): Serializable
