package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import unnamed.EnumValueName

/**
 * enabled is required with no default, the same shape as IFTemplateMainWifi.
 */
data class IFTemplateGuestWifi(

    @EnumValueName("enabled")
    val enabled: Boolean

): Serializable
